/*
 * A serializable model holding optional styles and a required list of children of type T.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Missing styles decode as null; children has no default, so decoding needs it.
 */
@Serializable
data class AccessibilityGroupedRowModel<T>(
    val styles: LayoutStyle<AccessibilityGroupedRowElements, ConditionalStyleTransition<AccessibilityGroupedRowStyle, WhenPredicate>>? = null,
    val children: List<T>,
)
