package com.moloco.sdk.internal.publisher.nativead.ui.templates

// Sample empty actions for the medium template
object NativeMediumImageClick {
    /**
     * No-op; bound to the icon's onClick in the medium preview.
     */
    fun execute() {}
}
