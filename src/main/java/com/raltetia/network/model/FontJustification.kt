/*
 * Text justification values, each read from its lowercase name in the JSON, such as "center" for
 * Center.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class FontJustification {
    @SerialName("left")
    Left,
    @SerialName("right")
    Right,
    @SerialName("center")
    Center,
    @SerialName("start")
    Start,
    @SerialName("end")
    End,
    @SerialName("justify")
    Justify,
}
