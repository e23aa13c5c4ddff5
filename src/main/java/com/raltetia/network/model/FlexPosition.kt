/*
 * Flex alignment values, serialized as the CSS-style names center, flex-start and flex-end.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FlexPosition {

    @SerialName("center")
    Center,

    @SerialName("flex-start")
    FlexStart,

    @SerialName("flex-end")
    FlexEnd
}
