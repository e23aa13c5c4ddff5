package com.welvozo.squishedpea.timeslot.view

import com.welvozo.squishedpea.GetTimeSlotsQuery

/*
 * The time slot code reads the held slot of the slots query under the names of another version of
 * that query: its id as slotId, its times as startTime/endTime (and slotTime for both), its date
 * as slotDate, the selected flag as isReserved/isSelected, the available flag as isAvailable and
 * the slot provider as fulfillmentPartner.
 */

internal val GetTimeSlotsQuery.SelectedSlot.slotId: String get() = id.toString()
internal val GetTimeSlotsQuery.SelectedSlot.startTime: String get() = timeStart
internal val GetTimeSlotsQuery.SelectedSlot.endTime: String get() = timeEnd
internal val GetTimeSlotsQuery.SelectedSlot.slotTime: String get() = "$timeStart-$timeEnd"
internal val GetTimeSlotsQuery.SelectedSlot.slotDate: String? get() = date
internal val GetTimeSlotsQuery.SelectedSlot.isReserved: Boolean? get() = selected
internal val GetTimeSlotsQuery.SelectedSlot.isSelected: Boolean? get() = selected
internal val GetTimeSlotsQuery.SelectedSlot.isAvailable: Boolean? get() = available
internal val GetTimeSlotsQuery.SelectedSlot.fulfillmentPartner: String? get() = providerId

/* Partner-delivery details that this version of the slots query does not select read as absent. */
internal val GetTimeSlotsQuery.SelectedSlot.timeZone: String? get() = null
internal val GetTimeSlotsQuery.SelectedSlot.isPartnerDelivery: Boolean? get() = null
internal val GetTimeSlotsQuery.SelectedSlot.locationId: String? get() = null
internal val GetTimeSlotsQuery.SelectedSlot.isPremium: Boolean? get() = null

/** The cart's value as the time slot event reports it: the order summary's subtotal, "" before one. */
internal fun com.welvozo.squishedpea.checkout.helper.Order.getCartValue(): String =
    orderSummary?.subtotal?.toString().orEmpty()

/** A tapped slot as the held slot of the query, for the service the screen lists slots for. */
internal fun GetTimeSlotsQuery.Slot.asSelectedSlot(type: com.welvozo.squishedpea.type.ServiceType) = GetTimeSlotsQuery.SelectedSlot(
    id, providerSlotId, date, timeStart, timeEnd, serviceType ?: type, cutoffTime, selected, available,
    isExternalSlotPartialZip, providerId, sameDay, restricted
)
