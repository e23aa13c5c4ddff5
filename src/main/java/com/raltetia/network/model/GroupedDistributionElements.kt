/*
 * Per-state style blocks for the grouped distribution; the list is required.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class GroupedDistributionElements(
    val own: List<BasicStateStylingBlock<GroupedDistributionStyles>>,
)
