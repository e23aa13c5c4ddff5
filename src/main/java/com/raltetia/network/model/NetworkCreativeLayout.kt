/*
 * Creative whose responses are keyed in a map rather than a list; copy and responses default to
 * empty when absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkCreativeLayout(
    val referralCreativeId: String,
    val instanceGuid: String,
    val token: String,
    val copy: Map<String, String> = emptyMap(),
    val responseOptionsMap: Map<String, NetworkResponseOption> = emptyMap(),
)
