/*
 * Enum of flex alignment values, read and written as the lowercase hyphenated strings given by
 * each SerialName.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FlexAlignment {
    @SerialName("center")
    Center,

    @SerialName("flex-start")
    FlexStart,

    @SerialName("flex-end")
    FlexEnd,

    @SerialName("stretch")
    Stretch,
}
