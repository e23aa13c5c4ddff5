/*
 * Groups six optional styling property sets (container, background, border, dimension, flex child
 * and spacing) into one serializable value.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so input may leave out any or all of them and still decode.
 */
@Serializable
public data class SlideStateTriggerOwnStyles(
    public val container: ContainerStylingProperties? = null,
    public val background: BackgroundStylingProperties? = null,
    public val border: BorderStylingProperties? = null,
    public val dimension: DimensionStylingProperties? = null,
    public val flexChild: FlexChildStylingProperties? = null,
    public val spacing: SpacingStylingProperties? = null,
)
