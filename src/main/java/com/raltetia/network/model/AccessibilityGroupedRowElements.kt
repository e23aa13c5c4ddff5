/*
 * Per-state style blocks for the row itself; the list is required.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AccessibilityGroupedRowElements(
    val own: List<BasicStateStylingBlock<AccessibilityGroupedRowStyle>>,
)
