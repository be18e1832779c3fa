package com.moloco.sdk.internal.publisher.nativead.ui.templates

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel

/**
 * Template data plus the video shown in the media area.
 */
internal class VideoTemplate(
    val video: VideoData,
    title: TemplateData.Text,
    body: TemplateData.Text?,
    icon: TemplateData.Icon,
    rating: TemplateData.Rating?,
    cta: TemplateData.CallToAction,
    onMediaClick: (() -> Unit)?,
    onAdChoicesClick: (() -> Unit)?,
) : TemplateData(
    title,
    body,
    icon,
    rating,
    cta,
    onMediaClick,
    onAdChoicesClick,
) {
    /**
     * Holds the VAST view model that drives playback, and a tap handler that may be null.
     */
    class VideoData(
        val vastAdViewModel: AdViewModel,
        val onClick: (() -> Unit)?,
    )
}
