/*
 * Wraps one child value of any type in a serializable holder.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AccessibilityGroupedModel<out T>(
    val child: T
)
