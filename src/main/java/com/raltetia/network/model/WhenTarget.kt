/*
 * Condition targets, serialized by the strings in their SerialName annotations instead of the
 * constant names.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class WhenTarget {
    @SerialName("breakpoint")
    Breakpoint,
    @SerialName("progression")
    Progression,
    @SerialName("position")
    Position,
    @SerialName("dark-mode")
    DarkMode
}
