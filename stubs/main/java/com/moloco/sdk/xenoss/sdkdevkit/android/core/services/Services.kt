// Stand-in for the ad SDK's user event services (event tracking is not rebuilt).
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

interface CustomUserEventBuilderService

interface UserEventService {
    interface UserInteraction {
        class Position

        class Button {
            enum class ButtonType
        }
    }
}
