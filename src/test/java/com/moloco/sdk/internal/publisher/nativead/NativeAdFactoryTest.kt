/*
 * Robolectric tests that check each native ad factory wires its format consistently. Every
 * dependency is an empty anonymous implementation of its interface, so the tests look only at the
 * objects the factories build and never at their behaviour. The first test compares each ad's
 * timeout manager format with the format that formatFor derives from the ad's requirements. The
 * second checks each banner's view provider class and its requirements.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.internal.ViewLifecycleOwnerSingleton
import com.moloco.sdk.internal.publisher.AdCreateLoadTimeoutManager
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.MediumImageViewProvider
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.MediumVideoViewProvider
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeAdTemplateViewProvider
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NativeAdFactoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val lifecycle = object : AppLifecycleTrackerService {}
    private val events = object : CustomUserEventBuilderService {}
    private val tracker = object : ViewVisibilityTracker {}
    private val links = object : ExternalLinkHandler {}
    private val http = object : PersistentHttpRequest {}

    @Test
    fun adsAreBuiltWithTheirFormatsRequirements() {
        // Function references let one loop call all three factories with identical arguments. Each
        // pair ties a factory to the format it has to produce.
        for ((create, format) in listOf(
            ::createSmallImageAd to AdFormatType.NATIVE_SMALL_IMAGE,
            ::createMediumImageAd to AdFormatType.NATIVE_MEDIUM_IMAGE,
            ::createMediumVideoAd to AdFormatType.NATIVE_MEDIUM_VIDEO,
        )) {
            // A fresh AudioService and ViewLifecycleOwnerSingleton are made for each ad, while the
            // other dependencies are shared fields. The cast fails the test if a factory returns
            // anything but a MediationNativeAd.
            val ad = create(context, lifecycle, events, object : AudioService {}, "unit", tracker, links, http, object : ViewLifecycleOwnerSingleton {}) as MediationNativeAd
            assertEquals(format, ad.adCreateLoadTimeoutManager.format)
            assertEquals(format, formatFor(ad.requirements))
        }
        // Adding texts = setOf(4) to the small-image requirements makes formatFor answer medium
        // image. So the texts set alone can move requirements into another format.
        assertEquals(AdFormatType.NATIVE_MEDIUM_IMAGE, formatFor(RequirementsProvider.smallImageRequirements().copy(texts = setOf(4))))
    }

    @Test
    fun bannersGetTheirFormatsViewProvider() {
        // One small-image timeout manager is shared by all three banner factories. The loop checks
        // only view providers and requirements, so its format does not matter here.
        val timeout = AdCreateLoadTimeoutManager(AdFormatType.NATIVE_SMALL_IMAGE, 1L, null)
        for ((create, expected) in listOf(
            ::createSmallImageBanner to (NativeAdTemplateViewProvider::class.java to RequirementsProvider.smallImageRequirements()),
            ::createMediumImageBanner to (MediumImageViewProvider::class.java to RequirementsProvider.mediumImageRequirements()),
            ::createMediumVideoBanner to (MediumVideoViewProvider::class.java to RequirementsProvider.mediumVideoRequirements()),
        )) {
            val config = (create(context, lifecycle, events, "unit", true, tracker, links, http, timeout) as NativeBannerImpl).bannerViewProvider
            // isInstance also lets a subclass of the expected provider pass.
            assertTrue(expected.first.isInstance(config.viewProvider))
            assertEquals(expected.second, config.requirements)
        }
    }
}
