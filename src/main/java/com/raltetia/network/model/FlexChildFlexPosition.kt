/*
 * Flex child alignment values read from CSS-style names; unlike FlexPosition, it also accepts
 * stretch.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FlexChildFlexPosition {

    @SerialName("center")
    Center,

    @SerialName("flex-start")
    FlexStart,

    @SerialName("flex-end")
    FlexEnd,

    @SerialName("stretch")
    Stretch
}
