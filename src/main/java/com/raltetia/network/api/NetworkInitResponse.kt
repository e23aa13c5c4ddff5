package com.raltetia.network.api

import kotlinx.serialization.Serializable

/**
 * The answer to the SDK's init call; every key may be absent.
 */
@Serializable
internal data class NetworkInitResponse(
    val clientTimeoutMilliseconds: Long? = null,
    val fonts: List<NetworkFont> = emptyList(),
)

@Serializable
internal data class NetworkFont(
    val fontName: String,
    val fontUrl: String,
)
