package com.raltetia.network.model.event

import kotlinx.serialization.Serializable

/**
 * Extra data an event carries about the object it concerns; every key is optional.
 */
@Serializable
internal data class NetworkObjectData(
    val url: String? = null,
    val timestamp: String? = null,
)
