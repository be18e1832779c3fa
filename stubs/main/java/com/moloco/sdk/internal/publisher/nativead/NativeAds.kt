// Stand-in for the ad SDK's native ad and native banner (ad loading and the ad server are not
// rebuilt): they keep what they are given.
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import com.moloco.sdk.internal.ViewLifecycleOwnerSingleton
import com.moloco.sdk.internal.publisher.AdCreateLoadTimeoutManager
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.publisher.NativeAdForMediation
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.NativeBanner
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest

class MediationNativeAd(
    val context: Context,
    val appLifecycleTrackerService: AppLifecycleTrackerService,
    val customUserEventBuilderService: CustomUserEventBuilderService,
    val audioService: AudioService,
    val adUnitId: String,
    val visibilityTracker: ViewVisibilityTracker,
    val externalLinkHandler: ExternalLinkHandler,
    val persistentHttpRequest: PersistentHttpRequest,
    val requirements: NativeAdOrtbRequestRequirements.Requirements,
    val adCreateLoadTimeoutManager: AdCreateLoadTimeoutManager,
    val viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton,
) : NativeAdForMediation {
    companion object {
        fun loadTimeout(): Long = 10_000L
    }
}

class NativeBannerImpl(
    val context: Context,
    val appLifecycleTrackerService: AppLifecycleTrackerService,
    val customUserEventBuilderService: CustomUserEventBuilderService,
    val adUnitId: String,
    val muted: Boolean,
    val bannerViewProvider: BannerConfig,
    val visibilityTracker: ViewVisibilityTracker,
    val externalLinkHandler: ExternalLinkHandler,
    val persistentHttpRequest: PersistentHttpRequest,
    val adCreateLoadTimeoutManager: AdCreateLoadTimeoutManager,
) : NativeBanner {
    class BannerConfig(
        val viewProvider: NativeAdViewProvider,
        val externalUrlHandler: ExternalLinkHandler,
        val requirements: NativeAdOrtbRequestRequirements.Requirements,
    )
}
