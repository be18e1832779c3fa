/*
 * Empty action; NativeMrecContent passes execute as the icon's onClick, so taps do nothing.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

object NativeMrecIconClick {
    fun execute() {}
}
