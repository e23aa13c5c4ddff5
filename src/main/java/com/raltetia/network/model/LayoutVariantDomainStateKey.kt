/*
 * Serializable enum holding a single state key.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LayoutVariantDomainStateKey {
    /**
     * The lowercase wire name is mapped explicitly.
     */
    @SerialName(value = "offerComplete")
    OfferComplete
}
