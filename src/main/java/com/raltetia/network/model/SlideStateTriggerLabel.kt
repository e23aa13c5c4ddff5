/*
 * Label text for a slide state trigger, which decodes as null when the value is missing.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class SlideStateTriggerLabel(
    val value: String? = null
)
