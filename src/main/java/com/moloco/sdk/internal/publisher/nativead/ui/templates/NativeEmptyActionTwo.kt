/*
 * Empty action; NativePreviewContent passes execute as TemplateContainer's onClick, so taps do
 * nothing.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

object NativeEmptyActionTwo {
    fun execute() {}
}
