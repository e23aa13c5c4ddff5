/*
 * Serializable pairing of an ExistenceWhenCondition with a string; neither field has a default, so
 * both must be present when decoding.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CreativeCopyPredicate(
    val condition: ExistenceWhenCondition,
    val value: String
)
