/*
 * Holds when the dark-mode flag equals, or differs from, value.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class DarkModePredicate(
    val condition: EqualityWhenCondition,
    val value: Boolean,
)
