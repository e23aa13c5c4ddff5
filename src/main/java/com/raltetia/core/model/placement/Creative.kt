package com.raltetia.core.model.placement

/**
 * Data model representing all component content that together forms the creative for an
 * offer.
 *
 * @property referralCreativeId Unique identifier for this creative.
 * @property instanceGuid A GUID that identifies the placement and offer for later events.
 * @property token Token containing creative information for later events.
 * @property responseOptions List of response options of an offer.
 * @property copy Map of values for text fields rendered in the component.
 */
data class Creative(
    val referralCreativeId: String,
    val instanceGuid: String,
    val token: String,
    val responseOptions: List<ResponseOption>,
    val copy: Map<String, String>,
)
