/*
 * Serializable bundle of per-category styling properties for a column.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Every category defaults to null, so encoded input may leave any of them out, and an empty object
 * decodes to all nulls.
 */
@Serializable
public data class ColumnStyle(
    public val container: ContainerStylingProperties? = null,
    public val background: BackgroundStylingProperties? = null,
    public val border: BorderStylingProperties? = null,
    public val dimension: DimensionStylingProperties? = null,
    public val flexChild: FlexChildStylingProperties? = null,
    public val spacing: SpacingStylingProperties? = null,
)
