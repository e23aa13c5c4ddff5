/*
 * Styles the grouped distribution transitions to; null when absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class GroupedDistributionTransitions(
    val own: GroupedDistributionStyles? = null,
)
