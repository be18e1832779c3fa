// Stand-in for the VAST video player's renderer (a renderer is not rebuilt): it draws the video's
// area in the background colour and passes a tap on to the params' onClick.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel

class VideoRendererParams(
    val onClick: (() -> Unit)?,
    val onLongClick: (() -> Unit)?,
    val onDoubleClick: (() -> Unit)?,
)

@Composable
fun VideoRenderer(
    adViewModel: AdViewModel,
    modifier: Modifier,
    backgroundColor: Color,
    skipButton: (@Composable () -> Unit)?,
    muteButton: (@Composable () -> Unit)?,
    replayButton: (@Composable () -> Unit)?,
    closeButton: (@Composable () -> Unit)?,
    videoRendererParams: VideoRendererParams,
    progressBar: (@Composable () -> Unit)?,
    viewVisibilityTracker: ViewVisibilityTracker,
) {
    Box(
        modifier
            .background(backgroundColor)
            .semantics { contentDescription = "video" }
            .clickable { videoRendererParams.onClick?.invoke() }
    )
}
