package com.raltetia.network.api

import kotlinx.serialization.Serializable

/**
 * The body of an experience request: the partner's attributes and the page they are sent from.
 */
@Serializable
internal data class LayoutRequest(
    val attributes: Map<String, String>,
    val pageIdentifier: String? = null,
)
