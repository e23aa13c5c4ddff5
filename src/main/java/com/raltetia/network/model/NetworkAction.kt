/*
 * No SerialName here, so wire values match the constant names exactly.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class NetworkAction {
    Url,
    CaptureOnly
}
