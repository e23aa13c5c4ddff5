/*
 * Represents a height as one of three variants (fixed, percentage or fit); when decoding, kotlinx
 * serialization picks the subclass from the serial name tag recorded in the data.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class DimensionHeightValue {
    @Serializable
    @SerialName("fixed")
    public data class Fixed(
        public val value: Float,
    ) : DimensionHeightValue()

    @Serializable
    @SerialName("percentage")
    public data class Percentage(
        public val value: Float,
    ) : DimensionHeightValue()

    @Serializable
    @SerialName("fit")
    public data class Fit(
        public val value: DimensionHeightFitValue,
    ) : DimensionHeightValue()
}
