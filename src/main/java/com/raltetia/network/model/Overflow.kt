/*
 * Maps the JSON strings "hidden" and "visible" to two overflow modes.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Overflow {
    @SerialName("hidden")
    Hidden,

    @SerialName("visible")
    Visible
}
