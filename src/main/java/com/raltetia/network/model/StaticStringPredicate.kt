/*
 * Serializable triple of input, condition and value; none has a default, so decoding requires all
 * three.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class StaticStringPredicate(
    public val input: String,
    public val condition: EqualityWhenCondition,
    public val value: String
)
