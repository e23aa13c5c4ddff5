/*
 * Optional styles and a required transition, but no viewable count; the UI mapper fixes one item
 * at a time.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class OneByOneDistributionModel<Predicates>(
    val styles: LayoutStyle<OneByOneDistributionElements, ConditionalStyleTransition<OneByOneDistributionTransitions, Predicates>>? = null,
    val transition: Transition,
)
