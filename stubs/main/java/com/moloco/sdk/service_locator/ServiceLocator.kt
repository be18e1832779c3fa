// Stand-in for the ad SDK's service locator.
package com.moloco.sdk.service_locator

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker

object ServiceLocator {
    object ViewabilityModule {
        private val tracker = object : ViewVisibilityTracker {}

        fun viewVisibilityTracker(): ViewVisibilityTracker = tracker
    }
}
