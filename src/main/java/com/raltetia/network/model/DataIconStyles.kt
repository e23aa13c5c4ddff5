/*
 * Serializable bundle of six optional style groups for an icon, each read from a short JSON key
 * given by SerialName rather than the property name. Every group defaults to null, so a missing
 * key decodes to null instead of failing.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataIconStyles(
    @SerialName("text") val textStyling: TextStylingProperties? = null,
    @SerialName("dimension") val dimensionStyling: DimensionStylingProperties? = null,
    @SerialName("flexChild") val flexChildStyling: FlexChildStylingProperties? = null,
    @SerialName("spacing") val spacingStyling: SpacingStylingProperties? = null,
    @SerialName("background") val backgroundStyling: BackgroundStylingProperties? = null,
    @SerialName("border") val borderStyling: BorderStylingProperties? = null,
) {
    /**
     * Labels each field with its JSON key rather than its property name, so the printed form
     * matches the wire format.
     */
    override fun toString(): String {
        return "DataIconStyles(text=$textStyling, dimension=$dimensionStyling, flexChild=$flexChildStyling, spacing=$spacingStyling, background=$backgroundStyling, border=$borderStyling)"
    }
}
