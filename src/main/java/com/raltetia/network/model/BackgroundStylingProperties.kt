/*
 * Holds a background color and image; each is optional and defaults to null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundStylingProperties(
    val backgroundColor: ThemeColor? = null,
    val backgroundImage: BackgroundImage? = null
)
