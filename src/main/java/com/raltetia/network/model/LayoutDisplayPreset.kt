/*
 * Three layout display presets, each encoded as its uppercase SerialName string instead of its
 * Kotlin name.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LayoutDisplayPreset {
    @SerialName("FULLSCREEN")
    FullScreen,

    @SerialName("EMBEDDED")
    Embedded,

    @SerialName("BOTTOMSHEET")
    BottomSheet,
}
