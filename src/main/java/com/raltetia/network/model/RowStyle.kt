/*
 * Serializable row styling that groups optional property sets by concern; each defaults to null,
 * so missing keys decode without error.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class RowStyle(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
)
