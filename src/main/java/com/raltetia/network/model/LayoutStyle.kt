package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Both parts are optional; either key may be absent and decodes as null.
 */
@Serializable
internal data class LayoutStyle<ElementsStyles, ConditionalTransitionsStyles>(
    val elements: ElementsStyles? = null,
    val conditionalTransitions: ConditionalTransitionsStyles? = null
)
