/*
 * Decodes the wire strings solid and dashed into border style constants.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BorderStyle {
    @SerialName("solid")
    Solid,

    @SerialName("dashed")
    Dashed,
}
