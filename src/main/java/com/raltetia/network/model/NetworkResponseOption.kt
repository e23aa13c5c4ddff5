/*
 * One user response. On mapping, null labels become empty, null isPositive becomes false, and any
 * signalType but SignalGatedResponse becomes SignalResponse.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkResponseOption(
    val id: String,
    val action: NetworkAction? = null,
    val instanceGuid: String,
    val token: String,
    val signalType: String? = null,
    val shortLabel: String? = null,
    val longLabel: String? = null,
    val shortSuccessLabel: String? = null,
    val isPositive: Boolean? = null,
    val url: String? = null,
)
