package com.moloco.sdk.internal.publisher.nativead.ui.templates

// Sample empty actions for the container preview
object NativeEmptyActionOne {
    /**
     * Does nothing; passed as onAdChoicesClick so the preview has a callback.
     */
    fun execute() {}
}
