/*
 * Inline text styling wrapper; text is null when absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class InLineTextStyle(
    val text: InlineTextStylingProperties? = null,
)
