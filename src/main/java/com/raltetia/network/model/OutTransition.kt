/*
 * Polymorphic exit transition. The JSON type tag FadeOut selects its only variant and its
 * settings.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class OutTransition {
    @Serializable
    @SerialName("FadeOut")
    public data class FadeOut(val settings: FadeOutTransitionSettings) : OutTransition()
}
