// Stand-in for the ad renderer's link handler and view visibility tracker.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

interface ExternalLinkHandler

interface ViewVisibilityTracker
