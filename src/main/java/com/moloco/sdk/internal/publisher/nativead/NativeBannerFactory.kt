/*
 * Builds native banners for the small-image, medium-image and medium-video layouts by wrapping
 * caller-supplied services into NativeBannerImpl. Each function pairs a layout-specific view
 * provider with the matching RequirementsProvider requirements inside a BannerConfig, so a
 * banner's view and its request requirements stay aligned. The AdCreateLoadTimeoutManager is
 * supplied by the caller rather than created here. A muted flag is taken in place of an audio
 * service.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import com.moloco.sdk.internal.publisher.AdCreateLoadTimeoutManager
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.MediumImageViewProvider
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.MediumVideoViewProvider
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeAdTemplateViewProvider
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.publisher.NativeBanner
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest

/**
 * Creates a small-image banner rendered by NativeAdTemplateViewProvider. The caller's timeout
 * manager is passed on unchanged, so the caller decides which format it reports.
 */
internal fun createSmallImageBanner(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    adUnitId: String,
    muted: Boolean,
    viewVisibilityTracker: ViewVisibilityTracker,
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: PersistentHttpRequest,
    adCreateLoadTimeoutManager: AdCreateLoadTimeoutManager
): NativeBanner {
    // externalLinkHandler is handed to the banner twice, once as the BannerConfig's
    // externalUrlHandler and once directly, so both paths receive the same handler instance.
    return NativeBannerImpl(
        context = context,
        appLifecycleTrackerService = appLifecycleTrackerService,
        customUserEventBuilderService = customUserEventBuilderService,
        adUnitId = adUnitId,
        muted = muted,
        bannerViewProvider = NativeBannerImpl.BannerConfig(
            viewProvider = NativeAdTemplateViewProvider(),
            externalUrlHandler = externalLinkHandler,
            requirements = RequirementsProvider.smallImageRequirements()
        ),
        visibilityTracker = viewVisibilityTracker,
        externalLinkHandler = externalLinkHandler,
        persistentHttpRequest = persistentHttpRequest,
        adCreateLoadTimeoutManager = adCreateLoadTimeoutManager,
    )
}

/**
 * Creates a medium-image banner; it differs from the small-image banner only in using
 * MediumImageViewProvider and mediumImageRequirements().
 */
internal fun createMediumImageBanner(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    adUnitId: String,
    muted: Boolean,
    viewVisibilityTracker: ViewVisibilityTracker,
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: PersistentHttpRequest,
    adCreateLoadTimeoutManager: AdCreateLoadTimeoutManager
): NativeBanner {
    // The medium-image requirements placed in BannerConfig are the same provider value that
    // formatFor maps to NATIVE_MEDIUM_IMAGE for mediation ads.
    return NativeBannerImpl(
        context = context,
        appLifecycleTrackerService = appLifecycleTrackerService,
        customUserEventBuilderService = customUserEventBuilderService,
        adUnitId = adUnitId,
        muted = muted,
        bannerViewProvider = NativeBannerImpl.BannerConfig(
            viewProvider = MediumImageViewProvider(),
            externalUrlHandler = externalLinkHandler,
            requirements = RequirementsProvider.mediumImageRequirements()
        ),
        visibilityTracker = viewVisibilityTracker,
        externalLinkHandler = externalLinkHandler,
        persistentHttpRequest = persistentHttpRequest,
        adCreateLoadTimeoutManager = adCreateLoadTimeoutManager,
    )
}

/**
 * Creates a medium-video banner. Unlike the two image providers, MediumVideoViewProvider is
 * constructed with the external link handler, so the same handler also reaches the view provider.
 */
internal fun createMediumVideoBanner(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    adUnitId: String,
    muted: Boolean,
    viewVisibilityTracker: ViewVisibilityTracker,
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: PersistentHttpRequest,
    adCreateLoadTimeoutManager: AdCreateLoadTimeoutManager
): NativeBanner {
    // The requirements given to BannerConfig come from mediumVideoRequirements(), the same value
    // that formatFor maps to NATIVE_MEDIUM_VIDEO. muted is passed through unchanged, as it is for
    // the image layouts.
    return NativeBannerImpl(
        context = context,
        appLifecycleTrackerService = appLifecycleTrackerService,
        customUserEventBuilderService = customUserEventBuilderService,
        adUnitId = adUnitId,
        muted = muted,
        bannerViewProvider = NativeBannerImpl.BannerConfig(
            viewProvider = MediumVideoViewProvider(externalLinkHandler),
            externalUrlHandler = externalLinkHandler,
            requirements = RequirementsProvider.mediumVideoRequirements()
        ),
        visibilityTracker = viewVisibilityTracker,
        externalLinkHandler = externalLinkHandler,
        persistentHttpRequest = persistentHttpRequest,
        adCreateLoadTimeoutManager = adCreateLoadTimeoutManager,
    )
}
