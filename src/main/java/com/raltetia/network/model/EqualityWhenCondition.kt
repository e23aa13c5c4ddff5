/*
 * Two equality conditions, encoded as "is" and "is-not" rather than their constant names.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class EqualityWhenCondition {
    @SerialName("is")
    Is,

    @SerialName("is-not")
    IsNot,
}
