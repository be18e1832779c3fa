// Stand-in for the ad SDK's persistent HTTP transport.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

interface PersistentHttpRequest
