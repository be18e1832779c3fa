/*
 * Builds the Compose view for a native ad template from NativeAdAssets. It maps the assets with
 * the helpers in NativeAdTemplateMappers, then hosts a NativeContainer that receives the assembled
 * TemplateData. Every click callback built here forwards to the caller's onAssetClick or
 * onPrivacyClick. The provider keeps no state of its own, and destroy does nothing.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.content.Context
import android.view.View
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeContainer
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TemplateData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

/**
 * Provides a native ad template view.
 *
 * This class implements [NativeAdViewProvider] and is responsible for creating the actual UI
 * representation of a native ad template.
 */
internal class NativeAdTemplateViewProvider : NativeAdViewProvider {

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
        // Title, icon and call to action are required. If any of them is missing, createView
        // returns null and no view is built.
        val title = assets.getTitle(onAssetIdClick = onAssetClick) ?: return null
        val icon = assets.getIcon(onAssetIdClick = onAssetClick) ?: return null
        val callToAction = assets.getCallToAction(onAssetIdClick = onAssetClick) ?: return null

        // Body and rating are optional and are passed on as null when absent.
        val body = assets.getBody(onAssetIdClick = onAssetClick)
        val rating: TemplateData.Rating? =
            assets.getRating(onAssetIdClick = onAssetClick)
        // When showAdChoices is false, privacyLink is null, so no privacy click handler reaches
        // the template.
        val privacyLink = showAdChoices.getPrivacyClick(onPrivacyClick)
        val mediaClick = getMediaClick(onAssetClick)

        return composeView(context) {
            NativeContainer(
                it,
                TemplateData(title, body, icon, rating, callToAction, mediaClick, privacyLink),
            )
        }
    }

}
