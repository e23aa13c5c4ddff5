package com.raltetia.core.model.placement

/**
 * Data model representing an offer with a layout creative.
 *
 * @property campaignId Identifier of the campaign that provided the offer.
 * @property creative Data model representing all component content that together forms the creative
 * for an offer.
 */
data class OfferLayout(
    val campaignId: String,
    val creative: CreativeLayout,
)
