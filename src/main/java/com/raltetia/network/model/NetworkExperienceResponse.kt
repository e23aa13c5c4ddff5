/*
 * Holds one decoded experience response; only sessionId, token and placementContext must appear in
 * the payload.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class NetworkExperienceResponse(
    val sessionId: String,
    val token: String,
    val placementContext: NetworkPlacementContext,
    val page: NetworkPage? = null,
    val placements: List<NetworkPlacement>? = null,
    val plugins: List<NetworkPluginContainer>? = null,
    @Transient
    var experienceTypeHeader: String? = null
)
