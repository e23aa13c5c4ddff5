/*
 * Image address pair: light is required, dark is optional and null when omitted; toString prints
 * both.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticImageUrl(
    val light: String,
    val dark: String? = null,
) {
    override fun toString(): String = "StaticImageUrl(light=$light, dark=$dark)"
}
