/*
 * Carries required text plus optional styles, null when absent, with transitions typed by
 * Predicates.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class BasicTextModel<Predicates>(
    public val styles: LayoutStyle<
        BasicTextElements,
        ConditionalStyleTransition<BasicTextTransitions, Predicates>>? = null,
    public val value: String
)
