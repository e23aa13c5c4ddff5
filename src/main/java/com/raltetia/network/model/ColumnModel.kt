/*
 * Serializable column description: a required children list plus optional styles whose transitions
 * carry caller-chosen predicate types.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class ColumnModel<out Children, out Predicates>(
    public val styles: LayoutStyle<ColumnElements, ConditionalStyleTransition<ColumnTransitions, Predicates>>? = null,
    public val children: List<Children>,
)
