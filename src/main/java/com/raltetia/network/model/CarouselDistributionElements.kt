/*
 * Per-state style blocks for the carousel itself; required in the JSON.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CarouselDistributionElements(
    val own: List<BasicStateStylingBlock<CarouselDistributionStyles>>,
)
