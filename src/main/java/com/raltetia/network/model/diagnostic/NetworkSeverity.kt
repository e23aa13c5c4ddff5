/*
 * Severity levels for diagnostic requests; kotlinx.serialization encodes each constant by its name
 * unless told otherwise.
 */
package com.raltetia.network.model.diagnostic

import kotlinx.serialization.Serializable

@Serializable
internal enum class NetworkSeverity {
    INFO,
    WARNING,
    ERROR
}
