/*
 * Serializable link node with source, open target, optional styles and children.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticLinkModel<out Children, Predicates>(
    val src: String,
    val open: LinkOpenTarget,
    val styles: LayoutStyle<StaticLinkElements, ConditionalStyleTransition<StaticLinkTransitions, Predicates>>? = null,
    val children: List<Children>
)
