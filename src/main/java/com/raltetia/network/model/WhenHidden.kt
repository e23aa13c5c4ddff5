/*
 * How hidden children are hidden, read from "visually" or "functionally" in the JSON.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class WhenHidden {
    @SerialName("visually")
    Visually,
    @SerialName("functionally")
    Functionally,
}
