/*
 * Lists the text case transforms a style may request, each tied to a lowercase wire name.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class TextTransform {
    /**
     * SerialName sets the exact string matched when decoding; a string not listed here fails
     * decoding.
     */
    @SerialName(value = "capitalize")
    Capitalize,

    @SerialName(value = "uppercase")
    Uppercase,

    @SerialName(value = "lowercase")
    Lowercase,

    @SerialName(value = "none")
    None,
}
