/*
 * Empty action; NativeMediumPreview passes execute as the call-to-action's onClick, so taps do
 * nothing.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

object NativeMediumButtonClick {
    fun execute() {}
}
