package com.moloco.sdk.internal.publisher.nativead.ui.templates

object NativeMrecInfoAction {
    /**
     * No-op; passed as onAdChoicesClick in the MREC sample.
     */
    fun execute() {}
}
