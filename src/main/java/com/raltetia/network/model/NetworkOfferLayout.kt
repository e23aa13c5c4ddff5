/*
 * Serializable record linking campaign and creative identifiers to a creative layout.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkOfferLayout(
    val campaignId: String,
    val creativeId: String,
    val creative: NetworkCreativeLayout
)
