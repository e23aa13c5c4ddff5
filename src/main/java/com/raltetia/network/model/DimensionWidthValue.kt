/*
 * Models a width as a sealed choice of fit, fixed or percentage, with each subclass encoded under
 * its SerialName as the type discriminator.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class DimensionWidthValue {
    @SerialName("fit")
    @Serializable
    public data class Fit(val value: DimensionWidthFitValue) : DimensionWidthValue() {
        /**
         * The no-argument form defaults to FitWidth.
         */
        public constructor() : this(DimensionWidthFitValue.FitWidth)
    }

    @SerialName("fixed")
    @Serializable
    public data class Fixed(val value: Float) : DimensionWidthValue()

    @SerialName("percentage")
    @Serializable
    public data class Percentage(val value: Float) : DimensionWidthValue()
}
