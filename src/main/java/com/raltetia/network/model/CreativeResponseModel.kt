/*
 * Serializable response node in which responseKey and children are required, while styles and
 * openLinks default to null when absent from the payload.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class CreativeResponseModel<Children, Predicates>(
    public val responseKey: String,
    public val styles: LayoutStyle<CreativeResponseElements, ConditionalStyleTransition<CreativeResponseTransitions, Predicates>>? = null,
    public val openLinks: LinkOpenTarget?= null,
    public val children: List<Children>
)
