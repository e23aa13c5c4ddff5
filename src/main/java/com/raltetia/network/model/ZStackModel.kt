/*
 * Holds a required children list plus optional layout styles, whose conditional transitions are
 * parameterized by Predicates.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class ZStackModel<Children, Predicates>(
    public val styles: LayoutStyle<ZStackElements, ConditionalStyleTransition<ZStackTransitions, Predicates>>? = null,
    public val children: List<Children>,
)
