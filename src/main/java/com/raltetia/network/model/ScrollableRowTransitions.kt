/*
 * Wraps an optional own ScrollableRowStyle for transitions, null by default when absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ScrollableRowTransitions(
    val own: ScrollableRowStyle? = null,
)
