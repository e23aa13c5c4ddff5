/*
 * Wraps one value of any type T, under the name default, as a serializable data class.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class StatelessStylingBlock <T>(
    val default: T
)
