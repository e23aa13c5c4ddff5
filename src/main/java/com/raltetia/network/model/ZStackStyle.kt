/*
 * Groups six optional styling property sets for a ZStack into one serializable value.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts input that omits any of these groups.
 */
@Serializable
data class ZStackStyle(
    val container: ZStackContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null

)
