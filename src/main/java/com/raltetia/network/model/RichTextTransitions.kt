/*
 * Pairs optional styling for the text itself and its inline links.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class RichTextTransitions(
    val own: RichTextStyle? = null,
    val link: InLineTextStyle? = null
)
