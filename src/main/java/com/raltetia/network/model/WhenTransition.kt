/*
 * Pairs optional lists of in and out transitions; either may be null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class WhenTransition(
    public val inTransition: List<InTransition>? = null,
    public val outTransition: List<OutTransition>? = null,
)
