// The README's example: the caller's part of the native-ad UI, under Robolectric.
// Run it with: mvn -B -q test -Dtest=NativeAdExample
package com.moloco.sdk.internal.publisher.nativead

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeAdTemplateViewProvider
import com.moloco.sdk.service_locator.ServiceLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAsset
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the Android framework classes, so the activity and its Compose view run on
 * the JVM without a device.
 */
@RunWith(RobolectricTestRunner::class)
class NativeAdExample {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showSampleAd() {
        // The keys are the ids RequirementsProvider requests: text 4 is the title, image 0 the
        // icon, and actions 5, 7 and 8 the body, rating and call to action. No main image 1 and no
        // video are given.
        val assets = NativeAdAssets(
            middleTopTexts = mapOf(4 to NativeAsset.TextAsset("title", "Bubble Pop! Puzzle Game Legend")),
            images = mapOf(0 to NativeAsset.ImageAsset("icon", "https://example.com/icon.png")),
            infoActions = mapOf(
                5 to NativeAsset.ActionAsset("body", "Example Games"),
                7 to NativeAsset.ActionAsset("rating", "4.5"),
                8 to NativeAsset.ActionAsset("cta", "Install"),
            ),
        )
        // onActivity runs the block on the main thread with the live activity. The empty object
        // compiles only because the interface has no abstract member left to implement.
        rule.activityRule.scenario.onActivity { activity ->
            val view = NativeAdTemplateViewProvider().createView(
                activity, object : CustomUserEventBuilderService {}, assets,
                onAssetClick = { println("tap reported: onAssetClick($it)") },
                onVastCompletionStatus = {},
                showAdChoices = true,
                viewVisibilityTracker = ServiceLocator.ViewabilityModule.viewVisibilityTracker(),
                onPrivacyClick = { println("tap reported: onPrivacyClick()") },
                onError = { error, _ -> println("error: $error") },
            )
            // Once the view is the activity's content, its composition joins the tree that the
            // rule searches below.
            activity.setContentView(view)
        }
        // The unmerged tree keeps each text node apart from any clickable parent. One node can
        // hold several strings, hence the flatMap.
        val texts = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        println("on screen: $texts")
        println("tapping the button \"Install\"")
        // The match must be exactly one node, so a missing or repeated "Install" fails the test.
        rule.onNodeWithText("Install", useUnmergedTree = true).performClick()
        // Lets the click's recomposition and callbacks finish before the test returns.
        rule.waitForIdle()
    }
}
