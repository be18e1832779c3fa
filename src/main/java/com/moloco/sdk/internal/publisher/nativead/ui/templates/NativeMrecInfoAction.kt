package com.moloco.sdk.internal.publisher.nativead.ui.templates

object NativeMrecInfoAction {
    /**
     * No-op; passed as onInfoClick in the MREC sample.
     */
    fun execute() {}
}
