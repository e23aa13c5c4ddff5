/*
 * Serializable transition styling for a progress control; its own style is optional and defaults
 * to null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ProgressControlTransitions(
    val own: ProgressControlStyle? = null
)
