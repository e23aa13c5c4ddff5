/*
 * Per-state style blocks for the one-by-one distribution; required in the JSON.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class OneByOneDistributionElements(
    val own: List<BasicStateStylingBlock<OneByOneDistributionStyles>>,
)
