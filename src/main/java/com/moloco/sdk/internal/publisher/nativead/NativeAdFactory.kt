/*
 * Builds mediation native ads for three fixed layouts: small image, medium image and medium video.
 * Each factory function passes its collaborators straight into MediationNativeAd, along with the
 * layout's requirements from RequirementsProvider. The same requirements also go through formatFor
 * to choose the AdFormatType for a new AdCreateLoadTimeoutManager. So within each function, the
 * requirements given to the ad and the format its timeout manager reports come from the same
 * provider method. The three factories differ only in which provider method they call.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import com.moloco.sdk.internal.publisher.AdCreateLoadTimeoutManager
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.internal.ViewLifecycleOwnerSingleton
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.NativeAdForMediation
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest

/**
 * Lookup table from the three known requirement sets to their ad formats. It is built once, when
 * the file's top-level properties are initialized, and lookups rely on the equality defined by
 * NativeAdOrtbRequestRequirements.Requirements.
 */
private val requirementsToFormat = mapOf(
    RequirementsProvider.smallImageRequirements() to AdFormatType.NATIVE_SMALL_IMAGE,
    RequirementsProvider.mediumImageRequirements() to AdFormatType.NATIVE_MEDIUM_IMAGE,
    RequirementsProvider.mediumVideoRequirements() to AdFormatType.NATIVE_MEDIUM_VIDEO
)

/**
 * Returns the format keyed by the given requirements; for example, smallImageRequirements() maps
 * to NATIVE_SMALL_IMAGE.
 */
internal fun formatFor(requirements: NativeAdOrtbRequestRequirements.Requirements): AdFormatType {
    // Requirements that equal none of the three keys fall back to NATIVE_MEDIUM_IMAGE rather than
    // failing, so an unmatched value is reported as the medium image format.
    return requirementsToFormat[requirements] ?: AdFormatType.NATIVE_MEDIUM_IMAGE
}

/**
 * Creates a small-image mediation ad. Each call builds its own AdCreateLoadTimeoutManager with the
 * small-image format, the timeout from MediationNativeAd.loadTimeout() and a null third argument,
 * so timeout state is not shared between ads.
 */
internal fun createSmallImageAd(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    audioService: AudioService,
    adUnitId: String,
    viewVisibilityTracker: ViewVisibilityTracker,
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: PersistentHttpRequest,
    viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton
): NativeAdForMediation = MediationNativeAd(
    context = context,
    appLifecycleTrackerService = appLifecycleTrackerService,
    customUserEventBuilderService = customUserEventBuilderService,
    audioService = audioService,
    adUnitId = adUnitId,
    visibilityTracker = viewVisibilityTracker,
    externalLinkHandler = externalLinkHandler,
    persistentHttpRequest = persistentHttpRequest,
    requirements = RequirementsProvider.smallImageRequirements(),
    adCreateLoadTimeoutManager = AdCreateLoadTimeoutManager(
        formatFor(RequirementsProvider.smallImageRequirements()),
        MediationNativeAd.loadTimeout(),
        null
    ),
    viewLifecycleOwnerSingleton = viewLifecycleOwnerSingleton
)

/**
 * Same wiring as the small-image factory, except that both the ad's requirements and the timeout
 * manager's format come from mediumImageRequirements(), which formatFor maps to
 * NATIVE_MEDIUM_IMAGE.
 */
internal fun createMediumImageAd(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    audioService: AudioService,
    adUnitId: String,
    viewVisibilityTracker: ViewVisibilityTracker,
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: PersistentHttpRequest,
    viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton
): NativeAdForMediation =  MediationNativeAd(
    context = context,
    appLifecycleTrackerService = appLifecycleTrackerService,
    customUserEventBuilderService = customUserEventBuilderService,
    audioService = audioService,
    adUnitId = adUnitId,
    visibilityTracker = viewVisibilityTracker,
    externalLinkHandler = externalLinkHandler,
    persistentHttpRequest = persistentHttpRequest,
    requirements = RequirementsProvider.mediumImageRequirements(),
    adCreateLoadTimeoutManager = AdCreateLoadTimeoutManager(
        formatFor(RequirementsProvider.mediumImageRequirements()),
        MediationNativeAd.loadTimeout(),
        null
    ),
    viewLifecycleOwnerSingleton = viewLifecycleOwnerSingleton
)

/**
 * Same wiring for the video layout: mediumVideoRequirements() feeds both the ad and formatFor,
 * giving NATIVE_MEDIUM_VIDEO, and audioService is passed through just as for the image layouts.
 */
internal fun createMediumVideoAd(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    audioService: AudioService,
    adUnitId: String,
    viewVisibilityTracker: ViewVisibilityTracker,
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: PersistentHttpRequest,
    viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton
): NativeAdForMediation = MediationNativeAd(
    context = context,
    appLifecycleTrackerService = appLifecycleTrackerService,
    customUserEventBuilderService = customUserEventBuilderService,
    audioService = audioService,
    adUnitId = adUnitId,
    visibilityTracker = viewVisibilityTracker,
    externalLinkHandler = externalLinkHandler,
    persistentHttpRequest = persistentHttpRequest,
    requirements = RequirementsProvider.mediumVideoRequirements(),
    adCreateLoadTimeoutManager = AdCreateLoadTimeoutManager(
        formatFor(RequirementsProvider.mediumVideoRequirements()),
        MediationNativeAd.loadTimeout(),
        null
    ),
    viewLifecycleOwnerSingleton = viewLifecycleOwnerSingleton
)
