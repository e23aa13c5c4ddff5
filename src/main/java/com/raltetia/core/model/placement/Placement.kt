package com.raltetia.core.model.placement

/**
 * Placement serves as a data container for a component that renders the placement.
 *
 * @property id Unique identifier of this placement.
 * @property instanceGuid An identifier of the placement.
 * @property token Token containing placement data.
 * @property placementLayoutCode The placement layout code, or null if none exists.
 * @property offerLayoutCode A code assigned to the placement offer layout.
 * @property targetElementSelector Element selector marking the location where to render the placement.
 * @property placementConfigurables A map of configurable parameters.
 * @property slots A list of [Slot] models associated with the placement.
 */
data class Placement(
    val id: String,
    val instanceGuid: String,
    val token: String,
    val placementLayoutCode: PlacementLayoutCode?,
    val offerLayoutCode: String,
    val targetElementSelector: String,
    val placementConfigurables: Map<String, String>,
    val slots: List<Slot>,
)
