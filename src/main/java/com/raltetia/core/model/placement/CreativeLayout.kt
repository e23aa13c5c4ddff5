package com.raltetia.core.model.placement

/**
 * Data model representing all component content that together forms the creative for an
 * offer.
 *
 * @property referralCreativeId Unique identifier for this creative.
 * @property instanceGuid A GUID that identifies the placement and offer for later events.
 * @property token Token containing creative information for later events.
 * @property responseOptions Map of response options of an offer.
 * @property copy Map of values for text fields rendered in the component.
 * @property images Map of image content rendered in the component.
 * @property links Map of links that can be used in the component.
 * @property icons Map of icons that can be used in the component.
 */
data class CreativeLayout(
    val referralCreativeId: String,
    val instanceGuid: String,
    val token: String,
    val responseOptions: Map<String, ResponseOption>,
    val copy: Map<String, String>,
    val images: Map<String, CreativeImage>,
    val links: Map<String, CreativeLink>,
    val icons: Map<String, CreativeIcon>,
)
