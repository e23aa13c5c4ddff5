package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * The creative of an offer: its copy and the responses the user may give.
 */
@Serializable
data class NetworkCreative(
    val referralCreativeId: String,
    val instanceGuid: String,
    val token: String,
    val copy: Map<String, String> = emptyMap(),
    val responseOptions: List<NetworkResponseOption> = emptyList(),
)
