package com.welvozo.squishedpea.timeslot.data.model

import android.os.Parcelable
import com.welvozo.squishedpea.type.ServiceType
import kotlinx.parcelize.Parcelize

/**
 * The slot the shopper reserved, handed back to the method selection screen as a fragment result,
 * so it is Parcelable.
 */
@Parcelize
data class TimeSlotData(
    val slotId: String,
    val fulfillmentPartner: String?,
    val startTime: String?,
    val endTime: String?,
    val slotDate: String?,
    val timeZone: String?,
    val isReserved: Boolean?,
    val isAvailable: Boolean?,
    val isPartnerDelivery: Boolean?,
    val locationId: String?,
    val isPremium: Boolean?,
    val isSelected: Boolean?,
    val serviceType: ServiceType?
) : Parcelable
