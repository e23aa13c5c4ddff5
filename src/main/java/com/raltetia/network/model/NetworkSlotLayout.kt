package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * One slot of a layout plugin, with its offer and the layout variant that draws it.
 */
@Serializable
public data class NetworkSlotLayout(
    public val instanceGuid: String,
    public val token: String,
    internal val offer: NetworkOfferLayout? = null,
    public val layoutVariant: NetworkLayoutVariant? = null,
)
