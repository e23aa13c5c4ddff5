/*
 * Two existence conditions, encoded as "exists" and "not-exists" rather than their constant names.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ExistenceWhenCondition {
    @SerialName("exists")
    Exists,

    @SerialName("not-exists")
    NotExists,
}
