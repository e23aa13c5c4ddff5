/*
 * Holds one optional column style under own; a missing own key decodes as null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ScrollableColumnTransitions(
    val own: ScrollableColumnStyle? = null
)
