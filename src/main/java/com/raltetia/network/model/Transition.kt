package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The distribution's move from one item to the next; the SerialName is the type tag.
 */
@Serializable
public sealed class Transition {
    @Serializable
    @SerialName("FadeInOut")
    public data class FadeInOut(val settings: FadeInOutTransitionSettings) : Transition()
}
