/*
 * Wraps optional own styles; CreativeResponseModel uses it as its transition type.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class CreativeResponseTransitions(
    public val own: CreativeResponseStyles? = null
)
