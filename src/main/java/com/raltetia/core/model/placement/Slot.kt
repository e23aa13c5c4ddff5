package com.raltetia.core.model.placement

/**
 * One slot of a placement, holding an offer or none.
 *
 * @property instanceGuid An identifier of the slot.
 * @property token Token containing slot data for later events.
 */
data class Slot(
    val instanceGuid: String,
    val token: String,
    val offer: Offer?,
)
