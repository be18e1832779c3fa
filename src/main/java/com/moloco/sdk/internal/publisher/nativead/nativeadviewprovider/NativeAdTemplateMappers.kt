/*
 * Extension helpers turn NativeAdAssets entries into TemplateData pieces for the native template.
 * Each helper reads one fixed key from middleTopTexts, images or infoActions and returns null when
 * that key is absent. Clicks are routed through onAssetIdClick. getClickAction attaches a handler
 * only when the asset has a link, the call to action always gets one, and the media click passes
 * null as the id.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.internal.publisher.nativead.ui.templates.TemplateData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAsset

internal fun Boolean.getPrivacyClick(onPrivacyClick: () -> Unit): (() -> Unit)? {
    return if (this) onPrivacyClick else null
}
internal fun NativeAdAssets.getExtraText(onAssetIdClick: (String?) -> Unit): TemplateData.Text? {
    return middleTopTexts[6]?.let {
        TemplateData.Text(text = it.value, onClick = it.getClickAction(onAssetIdClick))
    }
}

internal fun NativeAdAssets.getIcon(onAssetIdClick: (String?) -> Unit): TemplateData.Icon? {
    return images[0]?.let {
        TemplateData.Icon(uri = it.value, onClick = it.getClickAction(onAssetIdClick))
    }
}

internal fun NativeAdAssets.getRating(onAssetIdClick: (String?) -> Unit): TemplateData.Rating? {
    return infoActions[7]?.let {
        // A value that does not parse as a float, such as "abc", becomes 0.0f instead of dropping
        // the rating.
        val rating: Float = it.value.toFloatOrNull() ?: 0.0f
        TemplateData.Rating(
            rating,
            5,
            onClick = it.getClickAction(onAssetIdClick),
        )
    }
}

internal fun NativeAdAssets.getBody(onAssetIdClick: (String?) -> Unit): TemplateData.Text? {
    return infoActions[5]?.let {
        TemplateData.Text(text = it.value, onClick = it.getClickAction(onAssetIdClick))
    }
}

internal fun NativeAdAssets.getTitle(onAssetIdClick: (String?) -> Unit): TemplateData.Text? {
    return middleTopTexts[4]?.let {
        TemplateData.Text(text = it.value, onClick = it.getClickAction(onAssetIdClick))
    }
}

internal fun NativeAdAssets.getCallToAction(onAssetIdClick: (String?) -> Unit): TemplateData.CallToAction? {
    return infoActions[8]?.let {
        TemplateData.CallToAction(
            it.value,
            onClick = { onAssetIdClick(it.id) }
        )
    }
}

internal fun getMediaClick(onAssetIdClick: (String?) -> Unit): (() -> Unit)? = {
    onAssetIdClick(null)
}

/**
 * Returns null when link is null, so the matching view stays non-clickable; otherwise returns a
 * lambda that reports this asset's id.
 */
internal fun NativeAsset.getClickAction(onAssetIdClick: (String?) -> Unit) =
    link?.let { { onAssetIdClick(id) } }
