/*
 * Lists the anchor points for a background image; each constant is read and written by its
 * lowercase serial name.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BackgroundImagePosition {
    @SerialName("top")
    Top,
    @SerialName("right")
    Right,
    @SerialName("bottom")
    Bottom,
    @SerialName("left")
    Left,
    @SerialName("center")
    Center,
    /**
     * Corner names are hyphenated, so the encoded text is "top-right", not the constant name
     * TopRight.
     */
    @SerialName("top-right")
    TopRight,
    @SerialName("top-left")
    TopLeft,
    @SerialName("bottom-left")
    BottomLeft,
    @SerialName("bottom-right")
    BottomRight,
}
