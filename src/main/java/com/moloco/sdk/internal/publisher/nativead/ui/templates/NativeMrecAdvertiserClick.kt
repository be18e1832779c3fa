/*
 * Empty action; NativeMrecContent passes execute as the body text's onClick, so taps do nothing.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

object NativeMrecAdvertiserClick {
    fun execute() {}
}
