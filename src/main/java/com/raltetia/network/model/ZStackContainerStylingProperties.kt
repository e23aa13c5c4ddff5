/*
 * Styling options for a z-stack container: flex justification and alignment, shadow, overflow and
 * blur, each optional and null by default.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class ZStackContainerStylingProperties(
    public val justifyContent: FlexJustification? = null,
    public val alignItems: FlexAlignment? = null,
    public val shadow: Shadow? = null,
    public val overflow: Overflow? = null,
    public val blur: Float? = null,
)
