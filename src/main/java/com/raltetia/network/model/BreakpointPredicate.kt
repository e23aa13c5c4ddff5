/*
 * Breakpoint test: an orderable comparison against a breakpoint given as a string.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class BreakpointPredicate(
    val condition: OrderableWhenCondition,
    val value: String,
)
