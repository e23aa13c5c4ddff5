/*
 * Serializable column model with optional styles, null by default, and a required list of children
 * of type T.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AccessibilityGroupedColumnModel<T>(
    val styles: LayoutStyle<AccessibilityGroupedColumnElements, ConditionalStyleTransition<AccessibilityGroupedColumnStyle, WhenPredicate>>? = null,
    val children: List<T>,
)
