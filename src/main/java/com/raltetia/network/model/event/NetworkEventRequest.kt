/*
 * Serializable payload for one event, identified by session, type, token and several GUID strings,
 * with optional object data and name/value lists.
 */
package com.raltetia.network.model.event

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkEventRequest(
    val sessionId: String,
    val eventType: NetworkEventType,
    val parentGuid: String,
    val token: String,
    val pageInstanceGuid: String,
    val instanceGuid: String,
    val objectData: NetworkObjectData? = null,
    val attributes: List<NetworkEventNameValue> = emptyList(),
    val metadata: List<NetworkEventNameValue> = emptyList()
)
