// Stand-in for the ad SDK's publisher API (the ad service is not rebuilt): the types the native-ad
// factories hand out.
package com.moloco.sdk.publisher

enum class AdFormatType { NATIVE_SMALL_IMAGE, NATIVE_MEDIUM_IMAGE, NATIVE_MEDIUM_VIDEO }

interface NativeAdForMediation

interface NativeBanner

object NativeAdOrtbRequestRequirements {
    /** The asset ids an ad request asks for, by kind; equal when they ask for the same. */
    data class Requirements(
        val texts: Set<Int>,
        val images: Set<Int>,
        val actions: Set<Int>,
        val video: Boolean,
    )
}
