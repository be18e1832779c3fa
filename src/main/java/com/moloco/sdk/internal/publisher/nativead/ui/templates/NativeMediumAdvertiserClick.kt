/*
 * Empty action; NativeMediumPreview passes execute as the body text's onClick, so taps do nothing.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

object NativeMediumAdvertiserClick {
    fun execute() {}
}
