/*
 * Turns the user's profile and the selected service slot and location into checkout display state.
 * Slot date and time go to promoCodeError, the slot id to lastPromoCode, and a service method
 * built for the store, delivery or pickup type goes to promoCodeState. With no profile only
 * giftCardsLoadState is set; with no location data serviceType and promoCodeState keep their
 * previous values.
 */
package com.welvozo.squishedpea.checkout.viewmodel

import com.giantfoods.mobile.droid.R
import com.welvozo.squishedpea.cart.CartDataHelper
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.displayText

internal fun CheckoutViewModel.loadUserProfile() {
    currentUser.userProfile?.let { profile ->
        val pc = serviceLocation.selectedService.selectedSlot
        lastGiftCardNumber = currentUser.giftCardNumber ?: ""
        lastStoreNumber = profile.storeNumber ?: ""

        // Puts the formatted pair's second element before its first, joined by a comma; empty when
        // there is no slot or slot date.
        val slotDate = pc?.date?.let {
            val pair = DateTimeFormatter.formatDayAndDate(it)
            String.format("%s, %s", pair?.second, pair?.first)
        } ?: ""
        val slotTime = pc?.slotTime?.let { gm -> DateTimeFormatter.formatTime(gm) } ?: ""
        promoCodeError.value = Pair(slotDate, slotTime)
        // The selected slot's id becomes lastPromoCode, or empty text when there is no slot or id.
        val serviceMethodText = pc?.slotId
        lastPromoCode = serviceMethodText ?: ""

        // Time range from the slot's start and end, used by the delivery and pickup methods; the
        // store method passes empty text instead.
        val date = if (pc != null) DateTimeFormatter.formatTimeRange(pc.startTime, pc.endTime) else ""
        val slotText = pc?.date?.let { sm ->
            val pair = DateTimeFormatter.formatDayAndDate(sm)
            String.format("%s, %s", pair?.second, pair?.first)
        } ?: ""

        serviceLocation.selectedService.locationData?.let { location ->
            val isExpress = pc?.isExpress
            val store = serviceLocation.store
            val res = context().resources
            val storeName = displayText(location.locationId)
            // Starts as the location zip and is replaced only by the delivery branch when the
            // profile has a non-empty address1.
            var address = location.zip ?: ""
            val serviceMethod: CartDataHelper.CartData.ServiceMethod? = when (location.serviceType) {
                // In-store gets the location's city and address, no time, details or slot text,
                // and false for express and both enablement flags.
                ServiceType.B -> {
                    // store
                    CartDataHelper.CartData.ServiceMethod(
                        storeName,
                        ServiceType.B,
                        res.getString(R.string.in_store),
                        "${location.city}, ${location.address}",
                        "",
                        null,
                        null,
                        false,
                        false,
                        false
                    )
                }

                ServiceType.D -> {
                    // delivery
                    var details: Map<String, String?>? = null
                    // Without a delivery address or with an empty address1, details stay null and
                    // the address stays the location zip. For example address1 "1 Elm  St",
                    // address2 "Apt 2", city "Reno", state "NV", zip "89501" give "1 Elm St Apt 2
                    // Reno NV 89501".
                    profile.deliveryAddress?.let { profileData ->
                        profileData.address1?.takeIf { it.isNotEmpty() }?.let {
                            // single line address with repeated whitespace collapsed
                            address = Regex("\\s+").replace(
                                "$it ${profileData.address2} ${profileData.city} ${profileData.state} ${profileData.zip}",
                                " "
                            ).trim()
                            // Keys are localized labels; the address entry holds address1 alone,
                            // not the combined line.
                            details = mapOf(
                                res.getString(R.string.hint_first_name) to profileData.firstName,
                                res.getString(R.string.hint_last_name) to profileData.lastName,
                                res.getString(R.string.phone_number) to profileData.phone,
                                res.getString(R.string.address) to it,
                                res.getString(R.string.city) to profileData.city,
                                res.getString(R.string.state) to profileData.state,
                                res.getString(R.string.zip) to profileData.zip
                            )
                        }
                    }
                    CartDataHelper.CartData.ServiceMethod(
                        storeName,
                        ServiceType.D,
                        res.getString(R.string.delivery),
                        address,
                        date,
                        details,
                        slotText,
                        isExpress,
                        store.isPickupEnabled,
                        store.isDeliveryEnabled
                    )
                }

                // Unlike delivery, pickup details come from the location, not the user's profile.
                ServiceType.P -> {
                    // pickup
                    CartDataHelper.CartData.ServiceMethod(
                        storeName,
                        ServiceType.P,
                        res.getString(R.string.pickup),
                        "${location.city}, ${location.address}",
                        date,
                        location.let { l ->
                            mapOf(
                                res.getString(R.string.address) to l.address,
                                res.getString(R.string.city) to l.city,
                                res.getString(R.string.state) to l.state,
                                res.getString(R.string.zip) to l.zip,
                                res.getString(R.string.location_name) to l.locationName
                            )
                        },
                        slotText,
                        isExpress,
                        store.isPickupEnabled,
                        store.isDeliveryEnabled
                    )
                }

                else -> null
            }
            // Any other service type gives no method, so serviceType falls back to B and
            // promoCodeState is left as it was.
            serviceType = serviceMethod?.serviceType ?: ServiceType.B
            serviceMethod?.let { promoCodeState.value = it }
        }
    }

    // Set whether or not a profile exists.
    giftCardsLoadState.value = currentUser.giftCards
}
