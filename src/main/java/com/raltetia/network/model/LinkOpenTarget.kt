/*
 * Serializable choice of where a link opens, decoded from lowercase wire names.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LinkOpenTarget {
    @SerialName("internally")
    Internally,

    @SerialName("externally")
    Externally
}
