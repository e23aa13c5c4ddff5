package com.raltetia.core.model.placement

/**
 * Data model representing an offer.
 *
 * @property campaignId Identifier of the campaign that provided the offer.
 * @property creative Data model representing all component content that together forms the creative
 * for an offer.
 */
data class Offer(val campaignId: String, val creative: Creative)
