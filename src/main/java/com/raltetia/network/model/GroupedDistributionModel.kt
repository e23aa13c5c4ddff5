/*
 * Styles are optional. viewableItems, as unsigned bytes, and the transition are required.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class GroupedDistributionModel<Predicates>(
    val styles: LayoutStyle<GroupedDistributionElements, ConditionalStyleTransition<GroupedDistributionTransitions, Predicates>>? = null,
    val viewableItems: List<UByte>,
    val transition: Transition,
)
