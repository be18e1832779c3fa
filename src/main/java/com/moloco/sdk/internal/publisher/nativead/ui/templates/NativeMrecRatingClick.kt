/*
 * Empty action; NativeMrecContent passes execute as the rating's onClick, so taps do nothing.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

object NativeMrecRatingClick {
    fun execute() {}
}
