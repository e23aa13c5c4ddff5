/*
 * Lists the two width fit modes; encoded data names them by their hyphenated serial names.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class DimensionWidthFitValue {
    @SerialName("wrap-content")
    WrapContent,

    @SerialName("fit-width")
    FitWidth,
}
