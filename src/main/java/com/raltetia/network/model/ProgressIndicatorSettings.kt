/*
 * Holds an optional start position; a missing field decodes to null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ProgressIndicatorSettings(
    val startPosition: Int? = null
)
