/*
 * Font weights 100 to 900 in steps of 100. The JSON carries the number as a string, so "700"
 * decodes to W700.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class FontWeight {
    @SerialName("100")
    W100,
    @SerialName("200")
    W200,
    @SerialName("300")
    W300,
    @SerialName("400")
    W400,
    @SerialName("500")
    W500,
    @SerialName("600")
    W600,
    @SerialName("700")
    W700,
    @SerialName("800")
    W800,
    @SerialName("900")
    W900,
}
