/*
 * Height fit modes, read from the kebab-case strings wrap-content and fit-height.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class DimensionHeightFitValue {
    @SerialName("wrap-content")
    WrapContent,
    @SerialName("fit-height")
    FitHeight,
}
