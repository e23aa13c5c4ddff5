/*
 * Wraps one optional DataIconStyles under the JSON key "own"; it is null when that key is absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataIconTransitions(
    @SerialName("own") val styles: DataIconStyles? = null,
) {
    override fun toString(): String {
        return "DataIconTransitions(own=$styles)"
    }
}
