/*
 * Serializable payload for one diagnostic report: code, stack trace, severity, and optional string
 * extras defaulting to empty.
 */
package com.raltetia.network.model.diagnostic

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkDiagnosticRequest(
    val code: String,
    val stackTrace: String,
    val severity: NetworkSeverity,
    val additionalInformation: Map<String, String> = emptyMap()
)
