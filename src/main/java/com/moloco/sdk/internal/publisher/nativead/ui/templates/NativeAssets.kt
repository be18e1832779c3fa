/*
 * Holds one fixed remote image address that the template previews load instead of real ad assets.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

/**
 * Sample images for the template previews.
 */
internal object NativeAssets {
    const val skippableEndCard = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s"
}
