package com.raltetia.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * [NetworkPlacementLayoutCode] is the layout type of the response
 *
 * This should match the server model.
 */
@Serializable
public enum class NetworkPlacementLayoutCode {
    /**
     * The JSON carries these serial names, not the constant names, so renaming a constant is safe;
     * decoding an unlisted value fails.
     */
    @SerialName("MobileSdk.LightboxLayout")
    LightBoxLayout,

    @SerialName("MobileSdk.EmbeddedLayout")
    EmbeddedLayout,

    @SerialName("MobileSdk.OverlayLayout")
    OverlayLayout,

    @SerialName("MobileSdk.BottomSheetLayout")
    BottomSheetLayout,
}
