/*
 * Plain JUnit tests, without Robolectric, for the mappers that turn NativeAdAssets into template
 * parts. They cover how getRating parses its value, which assets get a click callback, and the
 * Boolean getPrivacyClick extension.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.getBody
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.getCallToAction
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.getIcon
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.getPrivacyClick
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.getRating
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.getTitle
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAsset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class NativeAdTemplateMappersTest {
    /**
     * Builds assets holding only the action under key 7, which getRating reads. The !! fails the
     * test if getRating returns null for it.
     */
    private fun rating(value: String) =
        NativeAdAssets(infoActions = mapOf(7 to NativeAsset.ActionAsset("rating-id", value))).getRating {}!!

    @Test
    fun ratingIsOutOfFiveAndZeroWhenItDoesNotParse() {
        assertEquals(4.5f, rating("4.5").rating)
        assertEquals(5, rating("4.5").count)
        // A value that does not parse, such as "n/a", gives a rating of 0f rather than null or an
        // exception.
        assertEquals(0f, rating("n/a").rating)
    }

    @Test
    fun onlyAssetsWithALinkAndTheCallToActionGetAClick() {
        val clicks = mutableListOf<String?>()
        val assets = sampleAssets()
        // The title's onClick is nullable and is invoked here. Body and icon, whose sample assets
        // carry no link, get no onClick, while the call to action's onClick is never null.
        assets.getTitle { clicks += it }!!.onClick!!()
        assertNull(assets.getBody { clicks += it }!!.onClick)
        assertNull(assets.getIcon { clicks += it }!!.onClick)
        assets.getCallToAction { clicks += it }!!.onClick()
        // The callback receives each asset's id, so this list shows which clicks fired and in what
        // order.
        assertEquals(listOf("title-id", "cta-id"), clicks)
    }

    @Test
    fun privacyClickOnlyWhenAdChoicesShow() {
        val onPrivacyClick = {}
        // assertSame proves the exact lambda comes back, not a wrapper around it.
        assertSame(onPrivacyClick, true.getPrivacyClick(onPrivacyClick))
        assertNull(false.getPrivacyClick(onPrivacyClick))
    }
}
