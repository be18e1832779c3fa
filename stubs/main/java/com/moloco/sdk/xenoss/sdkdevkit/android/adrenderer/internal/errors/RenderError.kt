// Stand-in for the VAST video player's render error.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

class RenderError
