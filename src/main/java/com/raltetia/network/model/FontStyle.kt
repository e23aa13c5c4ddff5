/*
 * Font slant, read from the JSON strings normal and italic.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class FontStyle {
    @SerialName("normal")
    Normal,
    @SerialName("italic")
    Italic,
}
