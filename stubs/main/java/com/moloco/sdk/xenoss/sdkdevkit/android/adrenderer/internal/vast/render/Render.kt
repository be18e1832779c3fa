// Stand-in for the VAST video player's state types.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class ValueHolder<T>(val value: T)

class Progress

object AdCountdown {
    sealed class State {
        object Idle : State()
    }
}
