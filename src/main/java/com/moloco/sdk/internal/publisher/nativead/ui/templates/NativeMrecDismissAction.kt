package com.moloco.sdk.internal.publisher.nativead.ui.templates

object NativeMrecDismissAction {
    /**
     * No-op; passed as onMediaClick in the MREC sample.
     */
    fun execute() {}
}
