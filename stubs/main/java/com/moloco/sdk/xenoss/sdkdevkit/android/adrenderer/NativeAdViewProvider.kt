// Stand-in for the ad renderer's native-ad view provider interface.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import android.content.Context
import android.view.View
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.MetricRequestError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

interface NativeAdViewProvider {
    fun createView(
        context: Context,
        customUserEventBuilderService: CustomUserEventBuilderService,
        assets: NativeAdAssets,
        onAssetClick: (String?) -> Unit,
        onVastCompletionStatus: (String?) -> Unit,
        showAdChoices: Boolean,
        viewVisibilityTracker: ViewVisibilityTracker,
        onPrivacyClick: () -> Unit,
        onError: (error: Error, errorType: MetricRequestError) -> Unit,
    ): View?

    fun destroy()
}
