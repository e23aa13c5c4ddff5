/*
 * Serializable thumb settings with one optional icon string, null when omitted.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class SlideStateTriggerThumb(
    public val icon: String? = null,
)
