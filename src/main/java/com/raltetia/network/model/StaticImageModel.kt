/*
 * Serializable static image: required URL, optional alt and title, and optional layout styles with
 * transitions conditioned on Predicates.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticImageModel<Predicates>(
    val styles: LayoutStyle<StaticImageElements, ConditionalStyleTransition<StaticImageTransitions, Predicates>>? = null,
    val alt: String? = null,
    val title: String? = null,
    val url: StaticImageUrl,
)
