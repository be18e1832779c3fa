/*
 * Empty action; NativeMrecContent passes execute as the title's onClick, so taps do nothing.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

object NativeMrecTitleClick {
    fun execute() {}
}
