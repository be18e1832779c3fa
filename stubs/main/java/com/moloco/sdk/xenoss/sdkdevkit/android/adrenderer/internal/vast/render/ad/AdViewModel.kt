// Stand-in for the VAST video player's ad view model.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.AdCountdown
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventService
import kotlinx.coroutines.flow.StateFlow

interface AdViewModel {
    val viewState: StateFlow<ViewState>
    val isMuted: StateFlow<Boolean>
    val isPlaying: StateFlow<Boolean>

    fun skip()

    fun replay()

    fun onButtonRendered(button: UserEventService.UserInteraction.Button)

    fun onButtonUnRendered(buttonType: UserEventService.UserInteraction.Button.ButtonType)

    fun countdownState(): StateFlow<AdCountdown.State>

    fun onClose()

    sealed class ViewState {
        class Linear(val linear: LinearViewModel, val hasCompanion: Boolean) : ViewState()
    }
}
