/*
 * Renders native ad templates under Robolectric with native graphics and drives them through the
 * Compose test rule. createView asks a provider for a view and sets it as the activity's content.
 * It records asset-click ids in assetClicks and counts privacy taps. show does the same for a bare
 * composable. JUnit makes a new instance for each test, so both recorders start empty every time.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.assertTopPositionInRootIsEqualTo
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.percentOffset
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.MediumImageViewProvider
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.MediumVideoViewProvider
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeAdTemplateViewProvider
import com.moloco.sdk.internal.publisher.nativead.ui.LargeRatingBar
import com.moloco.sdk.internal.publisher.nativead.ui.NativeAdButton
import com.moloco.sdk.internal.publisher.nativead.ui.NativeAdSmallButton
import com.moloco.sdk.internal.publisher.nativead.ui.SmallRatingBar
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeAdTemplates
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeContainerPreviewHolder
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumPreviewHolder
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumTemplates
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMrecTemplates
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TemplateContainer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAsset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The assets of a sample ad; title and main image have links, the others none. */
internal fun sampleAssets(
    title: String? = "Bubble Pop",
    video: AdViewModel? = null,
) = NativeAdAssets(
    middleTopTexts = listOfNotNull(title?.let { 4 to NativeAsset.TextAsset("title-id", it, "https://example.com/title") }).toMap(),
    images = mapOf(
        0 to NativeAsset.ImageAsset("icon-id", "https://example.com/icon.png"),
        1 to NativeAsset.ImageAsset("main-id", "https://example.com/main.png", "https://example.com/main"),
    ),
    infoActions = mapOf(
        5 to NativeAsset.ActionAsset("body-id", "Example Games"),
        7 to NativeAsset.ActionAsset("rating-id", "4.5"),
        8 to NativeAsset.ActionAsset("cta-id", "Install"),
    ),
    video = video,
)

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NativeAdViewTest {
    // @get:Rule puts the annotation on the getter so JUnit finds the rule. The rule launches the
    // ComponentActivity that hosts every view.
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val assetClicks = mutableListOf<String?>()
    private var privacyClicks = 0

    // A provider returns null when the assets lack what its template needs. Nothing is then set as
    // content, and the tests assert that null for a missing title, image or video.
    private fun createView(provider: NativeAdViewProvider, assets: NativeAdAssets, showAdChoices: Boolean = true): View? {
        var view: View? = null
        // onActivity runs the block synchronously on the activity's thread, so view is set before
        // it is returned.
        rule.activityRule.scenario.onActivity {
            // The lambdas by position: asset clicks record their id, the next does nothing,
            // privacy taps increment privacyClicks, and the two-argument one ignores its inputs.
            view = provider.createView(
                it, object : CustomUserEventBuilderService {}, assets, { id -> assetClicks += id }, {},
                showAdChoices, object : ViewVisibilityTracker {}, { privacyClicks++ }, { _, _ -> },
            )
            // setContentView replaces any earlier content, so one test can create several views in
            // turn.
            view?.let(it::setContentView)
        }
        return view
    }

    private fun show(content: @Composable () -> Unit): View {
        lateinit var view: View
        rule.activityRule.scenario.onActivity { view = ComposeView(it).apply { setContent(content) }; it.setContentView(view) }
        return view
    }

    // The search uses the unmerged tree so that text inside merged clickable nodes can still be
    // found.
    private fun tap(text: String) = rule.onNodeWithText(text, useUnmergedTree = true).performClick()

    @Test
    fun smallTemplateShowsTheAssetsAndReportsTaps() {
        createView(NativeAdTemplateViewProvider(), sampleAssets())
        rule.onNodeWithText("Example Games", useUnmergedTree = true).assertExists()
        // The sample's rating of "4.5" yields five star nodes, whatever their fill.
        assertEquals(5, rule.onAllNodesWithContentDescription("rating star", useUnmergedTree = true).fetchSemanticsNodes().size)
        tap("Bubble Pop")
        tap("Install")
        // A tap at 2% across and 95% down lands on the ad but on no linked asset. It shows up as
        // the null id in the check below.
        rule.onRoot().performTouchInput { click(percentOffset(0.02f, 0.95f)) }
        rule.onNodeWithContentDescription("privacy", useUnmergedTree = true).performClick()
        // runOnIdle waits for pending click handling and recomposition before the recorders are
        // read.
        rule.runOnIdle {
            assertEquals(listOf("title-id", "cta-id", null), assetClicks)
            assertEquals(1, privacyClicks)
        }

        // With showAdChoices false, the privacy node does not exist at all, which is stricter than
        // being hidden.
        createView(NativeAdTemplateViewProvider(), sampleAssets(), showAdChoices = false)
        rule.onNodeWithContentDescription("privacy", useUnmergedTree = true).assertDoesNotExist()
        // A null title makes the small template refuse the assets.
        assertNull(createView(NativeAdTemplateViewProvider(), sampleAssets(title = null)))
    }

    @Test
    fun mediumImageTemplateShowsTheMainImageAndAFullWidthButton() {
        createView(MediumImageViewProvider(), sampleAssets())
        rule.onNodeWithText("Bubble Pop", useUnmergedTree = true).assertExists()
        // The main image carries a link, so tapping it records main-id first.
        rule.onNodeWithContentDescription("main image", useUnmergedTree = true).performClick()
        val root = rule.onRoot().fetchSemanticsNode().size.width
        assertEquals(root, rule.onNodeWithText("Install").fetchSemanticsNode().size.width)
        tap("Install")
        rule.runOnIdle { assertEquals(listOf("main-id", "cta-id"), assetClicks) }
        // Assets that have texts and actions but no images produce no medium-image view.
        assertNull(createView(MediumImageViewProvider(), NativeAdAssets(sampleAssets().middleTopTexts, infoActions = sampleAssets().infoActions)))
    }

    @Test
    fun mediumVideoTemplateHandsVideoTapsToTheAd() {
        // A dynamic proxy whose every method returns null stands in for the AdViewModel, only so
        // that the assets contain a video.
        val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdViewModel::class.java)) { _, _, _ -> null } as AdViewModel
        createView(MediumVideoViewProvider(object : ExternalLinkHandler {}), sampleAssets(video = player))
        rule.onNodeWithText("Bubble Pop", useUnmergedTree = true).assertExists()
        // A tap on the video reaches the asset callback as a null id, unlike the linked main image
        // in the medium-image template.
        rule.onNodeWithContentDescription("video").performClick()
        tap("Install")
        rule.runOnIdle { assertEquals(listOf(null, "cta-id"), assetClicks) }
        assertNull(createView(MediumVideoViewProvider(object : ExternalLinkHandler {}), sampleAssets()))
    }

    @Test
    fun templateContainerDrawsItsTopRowOnlyWithSomethingInIt() {
        // Each triple holds the spacer flag, whether an AdChoices handler is given, and the
        // expected top of the content. Either flag alone pushes the content down to 20.dp, and
        // neither leaves it at 0.dp.
        for ((hasSpacer, adChoices, top) in listOf(Triple(true, false, 20.dp), Triple(false, true, 20.dp), Triple(false, false, 0.dp))) {
            show {
                // A null onAdChoicesClick is what the privacy check below expects to hide the
                // icon.
                TemplateContainer(hasSpacer = hasSpacer, onAdChoicesClick = if (adChoices) ({}) else null, onClick = null) {
                    Text("content")
                }
            }
            rule.onNodeWithText("content").assertTopPositionInRootIsEqualTo(top)
            rule.onNodeWithContentDescription("privacy", useUnmergedTree = true).apply { if (adChoices) assertExists() else assertDoesNotExist() }
        }
    }

    @Test
    fun ratingBarsFillStarsUpToTheRating() {
        // Both bars get rating 3 out of count 5, so exactly the first three of the five stars
        // should be filled.
        for (bar in listOf<@Composable () -> Unit>({ SmallRatingBar(rating = 3, count = 5, onClick = null) }, { LargeRatingBar(rating = 3, count = 5, onClick = null) })) {
            val view = show(bar)
            rule.waitForIdle()
            // Drawing the view into a bitmap needs real rendering, which is why the class uses
            // GraphicsMode NATIVE. waitForIdle first gives the view its size.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            val filled = rule.onAllNodesWithContentDescription("rating star").fetchSemanticsNodes().map {
                // Each star's centre pixel is compared with the fill colour the test expects, and
                // any other colour counts as unfilled.
                bitmap.getPixel(it.boundsInRoot.center.x.toInt(), it.boundsInRoot.center.y.toInt()) == 0xFFFFC700.toInt()
            }
            assertEquals(listOf(true, true, true, false, false), filled)
        }
    }

    @Test
    fun buttonsShowTheirLabelAndReportClicks() {
        var clicks = 0
        show {
            Column {
                // The increments 1 and 10 differ, so a total of 11 means each button fired exactly
                // once.
                NativeAdButton(text = "Install", onClick = { clicks++ })
                NativeAdSmallButton(text = "Open", onClick = { clicks += 10 })
            }
        }
        tap("Install")
        tap("Open")
        rule.runOnIdle { assertEquals(11, clicks) }
    }

    @Test
    fun samplesRender() {
        // Each sample composable is paired with texts it must show. containerContent runs inside a
        // Column so it can receive that ColumnScope as this.
        val samples = listOf<Pair<@Composable () -> Unit, List<String>>>(
            @Composable { Column { NativeAdTemplates.containerContent(this, true) } } to listOf("adfd "),
            NativeAdTemplates.previewContent to listOf("adfd "),
            NativeMediumTemplates.mediumPreviewContent to listOf("Bubble Pop! Puzzle Game Legend", "Download Now"),
            NativeMrecTemplates.mrecContent to listOf("Bubble Pop! Puzzle Game Legend", "Download Now"),
            NativeContainerPreviewHolder.preview to listOf("Example Games", "Download Now"),
            NativeMediumPreviewHolder.preview to listOf("Example Games", "Download Now"),
        )
        for ((sample, texts) in samples) {
            // Each show replaces the previous sample, so the text checks only ever see one sample.
            show(sample)
            texts.forEach { rule.onNodeWithText(it, useUnmergedTree = true).assertExists() }
        }
    }
}
