/*
 * Groups optional size bounds, width and height choices and a Z rotation; every field defaults to
 * null, so a field left out of the input decodes as null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class DimensionStylingProperties(
    public val minWidth: Float? = null,
    public val maxWidth: Float? = null,
    public val width: DimensionWidthValue? = null,
    public val minHeight: Float? = null,
    public val maxHeight: Float? = null,
    public val height: DimensionHeightValue? = null,
    public val rotateZ: Float? = null,
)
