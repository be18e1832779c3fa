package com.moloco.sdk.internal.publisher.nativead.ui.templates

object NativeMediumInfoAction{
    /**
     * No-op; passed as onAdChoicesClick in the medium preview.
     */
    fun execute() {}
}
