/*
 * Serializable model holding the one required integer duration of a fade-out.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class FadeOutTransitionSettings(
    val duration: Int,
)
