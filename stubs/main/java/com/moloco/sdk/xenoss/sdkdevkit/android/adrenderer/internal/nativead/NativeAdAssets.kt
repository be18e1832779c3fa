// Stand-in for the ad renderer's native-ad assets: what an ad's response carries, by asset id.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel

class NativeAdAssets(
    val middleTopTexts: Map<Int, NativeAsset.TextAsset> = emptyMap(),
    val images: Map<Int, NativeAsset.ImageAsset> = emptyMap(),
    val infoActions: Map<Int, NativeAsset.ActionAsset> = emptyMap(),
    /** The video's player, made by the renderer from the ad's VAST asset. */
    val video: AdViewModel? = null,
)

sealed class NativeAsset {
    abstract val id: String
    abstract val value: String
    abstract val link: String?

    data class TextAsset(override val id: String, override val value: String, override val link: String? = null) : NativeAsset()

    data class ImageAsset(override val id: String, override val value: String, override val link: String? = null) : NativeAsset()

    data class ActionAsset(override val id: String, override val value: String, override val link: String? = null) : NativeAsset()
}
