package com.moloco.sdk.internal.publisher.nativead.ui.templates

/* Sample ImageTemplate Mrec Actions (empty) */
object NativeMrecImageClick {
    /**
     * No-op; bound to the main image's onClick in the MREC sample.
     */
    fun execute() {}
}
