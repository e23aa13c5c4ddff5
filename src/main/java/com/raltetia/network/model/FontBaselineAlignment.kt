/*
 * Enum of font baseline alignments, encoded as the lowercase strings super, sub and baseline.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FontBaselineAlignment {
    @SerialName("super")
    Super,

    @SerialName("sub")
    Sub,

    @SerialName("baseline")
    Baseline,
}
