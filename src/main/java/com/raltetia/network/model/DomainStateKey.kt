/*
 * Lists the domain state keys; the single key is encoded as "offerComplete".
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class DomainStateKey {
    @SerialName("offerComplete")
    OfferComplete,
}
