/*
 * Decodes the wire strings is-true and is-false into two boolean condition constants.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BooleanWhenCondition {
    @SerialName("is-true")
    IsTrue,

    @SerialName("is-false")
    IsFalse,
}
