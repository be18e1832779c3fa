/*
 * Empty action; NativeMediumPreview passes execute as the rating's onClick, so taps do nothing.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

object NativeMediumRatingClick {
    fun execute() {}
}
