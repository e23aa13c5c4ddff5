/*
 * Serializable description of a progress control, generic over its child and predicate types.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Styles defaults to null and may be omitted, but direction and children have no defaults, so
 * decoding requires both.
 */
@Serializable
data class ProgressControlModel<Children, Predicates>(
    val styles: LayoutStyle<ProgressControlElements, ConditionalStyleTransition<ProgressControlTransitions, Predicates>>? = null,
    val direction: ProgressionDirection,
    val children: List<Children>,
)
