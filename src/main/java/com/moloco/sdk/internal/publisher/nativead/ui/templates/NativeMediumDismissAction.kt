package com.moloco.sdk.internal.publisher.nativead.ui.templates

object NativeMediumDismissAction {
    /**
     * No-op; passed as onMediaClick in the medium preview.
     */
    fun execute() {}
}
