package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * One slot of a placement; the offer may be absent when the slot is empty.
 */
@Serializable
data class NetworkSlot(
    val instanceGuid: String,
    val token: String,
    val offer: NetworkOffer? = null,
)
