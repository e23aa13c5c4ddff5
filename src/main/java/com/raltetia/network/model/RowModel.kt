/*
 * Serializable generic row with required children list and optional conditional styles defaulting
 * to null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class RowModel<out Children, out Predicates>(
    internal val styles: LayoutStyle<RowElements, ConditionalStyleTransition<RowTransitions, Predicates>>? = null,
    internal val children: List<Children>
)
