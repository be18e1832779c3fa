/*
 * Lays out the medium video ad. TemplateContent draws the header and the buttons, and this file
 * places the VAST video renderer in the middle slot, where it takes the leftover height. Player
 * taps and the clickable modifier both go to the video's own click, which the video provider sets
 * to the media click.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.clickableIfNotNull
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VideoRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VideoRendererParams

/**
 * Shows the template content with the video taking the remaining height. Every tap on the video,
 * on the player or through its renderer callbacks, calls the same video.onClick.
 */
@Composable
internal fun NativeMedium(
    modifier: Modifier = Modifier,
    data: VideoTemplate,
    viewVisibilityTracker: ViewVisibilityTracker
) {
    // TemplateContent also makes the whole container clickable through data.onMediaClick, the same
    // handler that the provider gives the video.
    TemplateContent(
        modifier,
        data) {
        // The padding comes first in the modifier chain, so the 6dp vertical and itemSpacing side
        // insets sit outside the weighted, clickable player area.
        val video = data.video

        // All three VideoRendererParams callbacks get video.onClick, so no interaction on the
        // player reaches a different handler.
        VideoRenderer(
            video.vastAdViewModel,
            Modifier
                .padding(horizontal = itemSpacing, vertical = 6.dp)
                .weight(1f)
                .fillMaxWidth()
                .clickableIfNotNull(video.onClick),
            Color.Black,
            null,
            muteButton = null,
            replayButton = null,
            closeButton = null,
            videoRendererParams = VideoRendererParams(
                data.video.onClick,
                data.video.onClick,
                data.video.onClick,
            ),
            progressBar = null,
            viewVisibilityTracker = viewVisibilityTracker
        )
    }
}

@Preview
@Composable
private fun NativeMediumPreview() {
    MaterialTheme {
    }
}
