/*
 * Holds a generic key with an OrderableWhenCondition and an Int value.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class DomainStatePredicate<T>(
    public val key: T,
    public val condition: OrderableWhenCondition,
    public val value: Int,
)
