/*
 * Groups optional dimension, flex-child, spacing, background and text styling for basic text; any
 * group missing from the input decodes as null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BasicTextStyle(
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val text: TextStylingProperties? = null,
)
