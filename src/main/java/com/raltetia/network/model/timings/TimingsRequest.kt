package com.raltetia.network.model.timings

import kotlinx.serialization.Serializable

/**
 * When the SDK's steps for one placement happened, each as a formatted UTC time.
 */
@Serializable
internal data class TimingsRequest(
    val eventTime: String,
    val pageId: String? = null,
    val pageInstanceGuid: String? = null,
    val pluginId: String? = null,
    val pluginName: String? = null,
    val timings: List<TimingMetric> = emptyList(),
)

@Serializable
internal data class TimingMetric(
    val name: String,
    val value: String,
)
