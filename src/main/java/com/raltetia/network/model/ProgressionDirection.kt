/*
 * Serializable direction with exactly two values, forward and backward.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class ProgressionDirection {
    Forward, Backward
}
