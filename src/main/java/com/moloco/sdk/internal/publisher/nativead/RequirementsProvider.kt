/*
 * Derives both medium formats from one small base, so every format requests the same text and
 * action ids.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

/**
 * The assets each native format requests, by the ids the template mappers read: texts 4 (title)
 * and 6 (extra text), image 0 (icon), actions 5 (body), 7 (rating) and 8 (call to action). The
 * medium image adds the main image 1 and the medium video adds the video.
 */
internal object RequirementsProvider {
    private val small = NativeAdOrtbRequestRequirements.Requirements(
        texts = setOf(4, 6),
        images = setOf(0),
        actions = setOf(5, 7, 8),
        video = false,
    )

    fun smallImageRequirements() = small

    /**
     * copy keeps the texts, the actions and video false from small, and replaces the images with
     * {0, 1}.
     */
    fun mediumImageRequirements() = small.copy(images = setOf(0, MAIN_IMAGE_ID))

    /**
     * Only video changes; the images stay {0}.
     */
    fun mediumVideoRequirements() = small.copy(video = true)

    const val MAIN_IMAGE_ID = 1
}
