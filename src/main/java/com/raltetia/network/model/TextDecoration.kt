/*
 * Text decoration choices, each mapped to a fixed lowercase serialized name.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
public enum class TextDecoration {
    @SerialName("underline")
    Underline,

    /**
     * The serialized form is hyphenated, so it differs from the constant's spelling.
     */
    @SerialName("strike-through")
    StrikeThrough,

    @SerialName("none")
    None
}
