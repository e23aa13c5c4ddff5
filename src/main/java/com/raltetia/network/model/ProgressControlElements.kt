/*
 * Serializable list of the progress control's own styling, with one block per entry.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ProgressControlElements(
    val own: List<BasicStateStylingBlock<ProgressControlStyle>>
)
