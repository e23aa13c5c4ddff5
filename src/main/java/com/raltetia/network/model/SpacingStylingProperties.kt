/*
 * Padding, margin and offset stay as unparsed strings, and any may be null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class SpacingStylingProperties(
    val padding: String? = null,
    val margin: String? = null,
    val offset: String? = null
)
