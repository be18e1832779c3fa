/*
 * Empty action; NativeMediumPreview passes execute as the title's onClick, so taps do nothing.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

object NativeMediumTitleClick {
    fun execute() {}
}
