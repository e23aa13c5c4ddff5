/*
 * Serializable overlay option with no default, so decoding requires the field.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class OverlaySettings(
    val allowBackdropToClose: Boolean,
)
