package com.welvozo.squishedpea.timeslot.viewmodal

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

/** A restricted slot's cart item, by its product id. */
internal val GetTimeSlotsQuery.SlotRestrictionInfo.itemId: Int?
    get() = prodId

/** The id a slot is reserved for: the shopper's customer id. */
internal val com.welvozo.squishedpea.login.helper.User.Profile.tcin: String
    get() = customerId

/** The order's kind as the time slot events report it: an order being edited, else a new one. */
internal fun com.welvozo.squishedpea.checkout.helper.Order.orderType(): String =
    if (currentOrders.orEmpty().any { it?.orderInformation?.isEditing == true }) "edit order" else "new order"
