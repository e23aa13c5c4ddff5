/*
 * Holds image styling blocks under the JSON key "own". The list has no default, so decoding fails
 * when that key is missing.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataImageElements(
    @SerialName("own")
    val elements: List<BasicStateStylingBlock<DataImageStyles>>,
) {
    override fun toString(): String {
        return "DataImageElements(own=$elements)"
    }
}
