package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Style and predicate types are type parameters, and value may be null.
 */
@Serializable
internal data class ConditionalStyleTransition<Styles, Predicates>(
    val predicates: List<Predicates>,
    val duration: Int,
    val value: Styles?,
)
