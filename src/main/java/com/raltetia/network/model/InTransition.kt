/*
 * Polymorphic entry transition. The JSON type tag FadeIn selects its one variant, which carries
 * the settings.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class InTransition {
    @Serializable
    @SerialName("FadeIn")
    public data class FadeIn(val settings: FadeInTransitionSettings) : InTransition()
}
