/*
 * Wraps a list of per-state text style blocks in one serializable field.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class BasicTextElements(
    public val own: List<BasicStateStylingBlock<BasicTextStyle>>
)
