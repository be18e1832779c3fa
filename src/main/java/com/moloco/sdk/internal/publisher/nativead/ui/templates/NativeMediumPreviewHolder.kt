/*
 * Renders the medium native template with a video slot. It builds an AdViewModel by hand whose
 * view state is one Linear state wrapping a LinearViewModel, and wraps that in
 * VideoTemplate.VideoData. That video data is combined with constant text, icon, rating and
 * call-to-action data into a VideoTemplate, which NativeMedium shows at 300 by 250 dp. Every
 * callback on both view models and on the template data is a no-op, so interaction changes no
 * state, and the StateFlows keep their initial values. Visibility tracking comes from
 * ServiceLocator.ViewabilityModule, so that module must be reachable when the preview composes.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.moloco.sdk.service_locator.ServiceLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.RenderError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.AdCountdown
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Progress
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ValueHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Preview content for the medium native template, backed by a stub video ad.
internal object NativeMediumPreviewHolder {
    /**
     * Suppresses the composable-naming lint check, which this lambda property would otherwise
     * trigger.
     */
    @Suppress("ComposableNaming")
    val preview: @Composable () -> Unit = {
        val videoData =
            VideoTemplate.VideoData(
                vastAdViewModel =
                    object : AdViewModel {
                        // The view state is created once with a Linear value and is exposed only
                        // as a read-only StateFlow, so observers always see the linear video
                        // state. The trailing false is passed as the Linear state's second
                        // argument.
                        override val viewState: StateFlow<AdViewModel.ViewState> =
                            MutableStateFlow(
                                AdViewModel.ViewState.Linear(
                                    object : LinearViewModel {
                                        // This is the media address the player is asked to load.
                                        // Because shouldAutoPlay returns true, playback starts
                                        // without user action.
                                        override val url: String = "https://file-examples.com/storage/fee472ce6e64b122ba0c8b3/2017/04/file_example_MP4_640_3MG.mp4"
                                        // The position starts at zero and stays there, because
                                        // onProgress and the other callbacks never write to this
                                        // flow.
                                        override val currentPosition: MutableStateFlow<ValueHolder<Long>> = MutableStateFlow(ValueHolder(0L))
                                        override val isPlaying: MutableStateFlow<Boolean> = MutableStateFlow(true)
                                        // A null value here means the player reports no failure.
                                        // Since onError is empty, the value remains null.
                                        override val lastError: MutableStateFlow<RenderError?> = MutableStateFlow(null)

                                        override fun shouldAutoPlay(): Boolean = true

                                        // Returning false keeps the video unskippable, and skip
                                        // below is also a no-op.
                                        override fun canSkip(): Boolean = false

                                        override fun onClickThrough(position: UserEventService.UserInteraction.Position) {}

                                        override fun onDisplayStarted() {}

                                        override fun skip() {}

                                        override fun replay() {}

                                        override fun onVideoCompleted() {}

                                        override fun pause() {}

                                        override fun resume() {}

                                        override fun onProgress(progress: Progress) {}

                                        override fun onError(error: RenderError) {}

                                        override fun setMuted(muted: Boolean) {}

                                        override fun setVisible(visible: Boolean) {}

                                        override fun onButtonRendered(button: UserEventService.UserInteraction.Button) {}

                                        override fun onButtonUnRendered(buttonType: UserEventService.UserInteraction.Button.ButtonType) {}

                                        // A new Idle flow is created on each call, so two calls
                                        // return separate instances that never leave Idle.
                                        override fun countdownState(): StateFlow<AdCountdown.State> = MutableStateFlow(AdCountdown.State.Idle)

                                        override fun destroy() {}
                                    },
                                    false,
                                ),
                            )

                        // The outer mute and playing flags start as unmuted and playing, which
                        // matches the inner isPlaying value of true.
                        override val isMuted: StateFlow<Boolean> = MutableStateFlow(false)

                        override val isPlaying: StateFlow<Boolean> = MutableStateFlow(true)

                        override fun skip() {}

                        override fun replay() {}

                        override fun onButtonRendered(button: UserEventService.UserInteraction.Button) {}

                        // As in the linear model, each call returns a new flow fixed at Idle.
                        override fun countdownState(): StateFlow<AdCountdown.State> = MutableStateFlow(AdCountdown.State.Idle)

                        override fun onButtonUnRendered(buttonType: UserEventService.UserInteraction.Button.ButtonType) {}

                        // Closing does nothing here, so the preview cannot be dismissed.
                        override fun onClose() {}
                    },
                onClick = {},
            )

        val title = TemplateData.Text("Bubble Pop! Puzzle Game Legend", {})
        val description = TemplateData.Text("Example Games", {})
        val icon =
            TemplateData.Icon(
                "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s",
                {},
            )
        val rating = TemplateData.Rating(4.0f, 5, {})
        val callToAction = TemplateData.CallToAction("Download Now", {})

        NativeMedium(
            modifier = Modifier.size(300.dp, 250.dp),
            data =
                VideoTemplate(
                    video = videoData,
                    title = title,
                    body = description,
                    icon = icon,
                    rating = rating,
                    cta = callToAction,
                    onAdChoicesClick = {},
                    onMediaClick = {},
                ),
            viewVisibilityTracker = ServiceLocator.ViewabilityModule.viewVisibilityTracker(),
        )
    }
}
