package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Children are shown while every predicate holds; transition and hidden may be absent.
 */
@Serializable
public data class WhenModel<out Children, out Predicates>(
    public val predicates: List<Predicates>,
    public val transition: WhenTransition? = null,
    public val hidden: WhenHidden? = null,
    public val children: List<Children>,
)
