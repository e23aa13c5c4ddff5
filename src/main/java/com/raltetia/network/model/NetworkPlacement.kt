/*
 * Serializable placement record: identifiers, token, layout codes, target selector, string
 * configurables and slots.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Only placementLayoutCode accepts null, and no property has a default value.
 */
@Serializable
data class NetworkPlacement(
    val id: String,
    val instanceGuid: String,
    val token: String,
    val placementLayoutCode: NetworkPlacementLayoutCode?,
    val offerLayoutCode: String,
    val targetElementSelector: String,
    val placementConfigurables: Map<String, String>,
    val slots: List<NetworkSlot>
)
