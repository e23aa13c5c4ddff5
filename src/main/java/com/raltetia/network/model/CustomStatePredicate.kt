/*
 * Tests the integer custom state under key against value, using an orderable condition.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class CustomStatePredicate(
    val key: String,
    val condition: OrderableWhenCondition,
    val value: Int,
)
