// Stand-in for the VAST video player's linear (video) view model.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.RenderError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.AdCountdown
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Progress
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ValueHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventService
import kotlinx.coroutines.flow.StateFlow

interface LinearViewModel {
    val url: String
    val currentPosition: StateFlow<ValueHolder<Long>>
    val isPlaying: StateFlow<Boolean>
    val lastError: StateFlow<RenderError?>

    fun shouldAutoPlay(): Boolean

    fun canSkip(): Boolean

    fun onClickThrough(position: UserEventService.UserInteraction.Position)

    fun onDisplayStarted()

    fun skip()

    fun replay()

    fun onVideoCompleted()

    fun pause()

    fun resume()

    fun onProgress(progress: Progress)

    fun onError(error: RenderError)

    fun setMuted(muted: Boolean)

    fun setVisible(visible: Boolean)

    fun onButtonRendered(button: UserEventService.UserInteraction.Button)

    fun onButtonUnRendered(buttonType: UserEventService.UserInteraction.Button.ButtonType)

    fun countdownState(): StateFlow<AdCountdown.State>

    fun destroy()
}
