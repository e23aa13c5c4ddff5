package com.raltetia.core.model.placement

/**
 * Data model representing one response the user may give to an offer.
 *
 * @property action What the response does, or null when it only records the answer.
 * @property url Where a Url action leads.
 */
data class ResponseOption(
    val id: String,
    val action: Action?,
    val instanceGuid: String,
    val token: String,
    val signalType: SignalType,
    val shortLabel: String,
    val longLabel: String,
    val shortSuccessLabel: String,
    val isPositive: Boolean,
    val url: String?,
    val ignoreBranch: Boolean?,
)
