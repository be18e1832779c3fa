/*
 * Turns native ad assets into Android views for the medium image and medium video templates.
 * templateData gathers the parts both templates share: title, body, icon, rating, call to action,
 * media click and AdChoices click. Each provider then adds its own media and returns null when a
 * required piece is absent. composeView wraps the chosen template composable in a ComposeView and
 * passes a bare Modifier as the root modifier. The click callbacks are only passed through into
 * the template data.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.moloco.sdk.internal.publisher.nativead.RequirementsProvider
import com.moloco.sdk.internal.publisher.nativead.ui.templates.MainImageTemplate
import com.moloco.sdk.internal.publisher.nativead.ui.templates.MainImageTemplateContent
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMedium
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TemplateData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.VideoTemplate
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

/**
 * The kind of failure that createView's onError reports with the error.
 */
class MetricRequestError

/**
 * A view that hosts the composable; the composable gets the modifier for its root.
 */
internal fun composeView(context: Context, content: @Composable (Modifier) -> Unit): View =
    ComposeView(context).apply { setContent { content(Modifier) } }

/**
 * The parts every template needs, as NativeAdTemplateViewProvider reads them; null when the
 * title, icon or call to action is missing.
 */
private fun NativeAdAssets.templateData(
    onAssetClick: (String?) -> Unit,
    showAdChoices: Boolean,
    onPrivacyClick: () -> Unit,
): TemplateData? {
    // Each ?: return null returns from templateData itself, not just from the argument, so a
    // missing title, icon or call to action yields no TemplateData at all. Body and rating may
    // stay null.
    return TemplateData(
        getTitle(onAssetIdClick = onAssetClick) ?: return null,
        getBody(onAssetIdClick = onAssetClick),
        getIcon(onAssetIdClick = onAssetClick) ?: return null,
        getRating(onAssetIdClick = onAssetClick),
        getCallToAction(onAssetIdClick = onAssetClick) ?: return null,
        getMediaClick(onAssetClick),
        showAdChoices.getPrivacyClick(onPrivacyClick),
    )
}

/**
 * The medium image template: header row, the main image, a full-width button. No view without the
 * main image.
 */
internal class MediumImageViewProvider : NativeAdViewProvider {
    /**
     * Nothing to release: this provider keeps no fields.
     */
    override fun destroy() {}

    override fun createView(
        context: Context,
        customUserEventBuilderService: CustomUserEventBuilderService,
        assets: NativeAdAssets,
        onAssetClick: (String?) -> Unit,
        onVastCompletionStatus: (String?) -> Unit,
        showAdChoices: Boolean,
        viewVisibilityTracker: ViewVisibilityTracker,
        onPrivacyClick: () -> Unit,
        onError: (error: Error, errorType: MetricRequestError) -> Unit,
    ): View? {
        // The shared parts are checked first, so a missing one returns null before the main image
        // is looked at.
        val data = assets.templateData(onAssetClick, showAdChoices, onPrivacyClick) ?: return null
        // The main image is image id 1. With the example's assets, which hold only image 0, this
        // lookup is null and no view is made.
        val mainImage = assets.images[RequirementsProvider.MAIN_IMAGE_ID]?.let {
            // The main image reuses TemplateData.Icon to carry its uri and its click.
            TemplateData.Icon(uri = it.value, onClick = it.getClickAction(onAssetClick))
        } ?: return null
        return composeView(context) {
            // with(data) supplies the header, button and click fields in MainImageTemplate's
            // parameter order; it is the root modifier that composeView passes in.
            MainImageTemplateContent(
                it,
                with(data) { MainImageTemplate(mainImage, title, body, icon, rating, cta, onMediaClick, onAdChoicesClick) }
            )
        }
    }
}

/**
 * The medium video template: header row, the video, a full-width button. A tap on the video is a
 * tap on the ad. No view without the video. The banner factory hands the link handler over with
 * the provider; the template itself opens no link.
 */
internal class MediumVideoViewProvider(
    private val externalLinkHandler: ExternalLinkHandler,
) : NativeAdViewProvider {
    override fun destroy() {}

    override fun createView(
        context: Context,
        customUserEventBuilderService: CustomUserEventBuilderService,
        assets: NativeAdAssets,
        onAssetClick: (String?) -> Unit,
        onVastCompletionStatus: (String?) -> Unit,
        showAdChoices: Boolean,
        viewVisibilityTracker: ViewVisibilityTracker,
        onPrivacyClick: () -> Unit,
        onError: (error: Error, errorType: MetricRequestError) -> Unit,
    ): View? {
        val data = assets.templateData(onAssetClick, showAdChoices, onPrivacyClick) ?: return null
        // The video's click is the media click, and TemplateContent gives the whole container that
        // same handler, so a tap on the video and a tap elsewhere on the ad both reach it.
        val video = VideoTemplate.VideoData(assets.video ?: return null, data.onMediaClick)
        return composeView(context) {
            // The visibility tracker goes to the video renderer; the image template takes none.
            NativeMedium(
                it,
                with(data) { VideoTemplate(video, title, body, icon, rating, cta, onMediaClick, onAdChoicesClick) },
                viewVisibilityTracker
            )
        }
    }
}
