package com.moloco.sdk.internal.publisher.nativead.ui.templates

object NativeMediumInfoAction{
    /**
     * No-op; passed as onInfoClick in the medium preview.
     */
    fun execute() {}
}
