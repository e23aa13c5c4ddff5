package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * The icon is named by a data-binding key; styles may be absent.
 */
@Serializable
data class DataIconModel<Predicates>(
    val styles: LayoutStyle<DataIconElements, ConditionalStyleTransition<DataIconTransitions, Predicates>>? = null,
    val name: String,
)
