/*
 * Sealed serializable size with two variants, each holding one float.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class PeekThroughSize {
    /**
     * The SerialName makes "Fixed" this variant's type tag.
     */
    @Serializable
    @SerialName("Fixed")
    public data class Fixed(
        val value: Float,
    ) : PeekThroughSize()

    /**
     * The SerialName makes "Percentage" this variant's type tag.
     */
    @Serializable
    @SerialName("Percentage")
    public data class Percentage(
        val value: Float,
    ) : PeekThroughSize()
}
