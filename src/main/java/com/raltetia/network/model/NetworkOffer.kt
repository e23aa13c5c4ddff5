/*
 * Serializable value pairing a campaign identifier with its creative, for kotlinx.serialization.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkOffer(
    val campaignId: String,
    val creative: NetworkCreative
)
