/*
 * Serializable wrapper holding the column's own list of state style blocks.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AccessibilityGroupedColumnElements(
    val own: List<BasicStateStylingBlock<AccessibilityGroupedColumnStyle>>,
)
