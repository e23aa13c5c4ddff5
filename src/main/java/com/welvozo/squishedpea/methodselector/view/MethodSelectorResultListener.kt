/*
 * Handles fragment results for the method-selection screen, with the request index fixed at
 * construction deciding how the bundle is read. Index 0 reads a TimeSlotData under
 * "TimeSlotSelectedDataValue" and converts it into a GetTimeSlotsQuery.SelectedSlot. It stores
 * that slot as the pickup or delivery slot according to the view model's current service type,
 * then redraws that slot view. Any other index reads a ServiceLocationData under
 * "SELECTED_STORE_LOCATION" and adopts it as the view model's service location when its id
 * differs. Views are reached through fragment._binding with safe calls, so nothing is drawn when
 * the binding is null.
 */
package com.welvozo.squishedpea.methodselector.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.welvozo.squishedpea.GetTimeSlotsQuery
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import com.welvozo.squishedpea.timeslot.data.model.TimeSlotData
import com.welvozo.squishedpea.type.ServiceType

/**
 * Result listener for [MethodSelectorScreenFragment]; [request] selects the handled result.
 */
class MethodSelectorResultListener(
    @JvmField val fragment: MethodSelectorScreenFragment,
    @JvmField val request: Int,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (request) {
            0 -> {
                // Set before the bundle is read, so it stays true even when no usable slot
                // arrives.
                fragment.viewModel.isTimeSlotSelected = true

                // API 33 added the typed getParcelable(key, Class), and older versions use the
                // deprecated untyped getter with a safe cast. On both paths, a missing key or a
                // different Parcelable type yields null.
                val dto = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("TimeSlotSelectedDataValue", TimeSlotData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("TimeSlotSelectedDataValue") as? TimeSlotData
                }
                // Both selected-slot containers are hidden first, and only the one matching the
                // current service type is shown again below. A null dto leaves the views
                // unchanged.
                dto?.let { timeSlotData ->
                    fragment._binding?.layoutDelivery?.layoutSelectedTimeSlot?.selectedTimeSlotContainer
                        ?.visibility = View.GONE
                    fragment._binding?.layoutPickup?.layoutSelectedTimeSlot?.selectedTimeSlotContainer
                        ?.visibility = View.GONE
                    // slotId must parse as a decimal Int, so "42" becomes 42, while any other text
                    // makes Integer.parseInt throw NumberFormatException. slotServiceType comes
                    // from the view model's current service type, not from the received
                    // TimeSlotData.
                    val selectedTimeSlot = GetTimeSlotsQuery.SelectedSlot(
                        slotId = Integer.parseInt(timeSlotData.slotId),
                        slotName = timeSlotData.slotName,
                        alphaName = timeSlotData.alphaName,
                        timeFrom = timeSlotData.timeFrom,
                        timeTo = timeSlotData.timeTo,
                        slotServiceType = fragment.viewModel.currentServiceType(),
                        slotDate = timeSlotData.slotDate,
                        slotReservationStartTime = timeSlotData.slotReservationStartTime,
                        slotGateStartTime = timeSlotData.slotGateStartTime,
                        slotGateEndTime = timeSlotData.slotGateEndTime,
                        slotType = timeSlotData.slotType,
                        amForceUse = timeSlotData.amForceUse,
                        pmForceUse = timeSlotData.pmForceUse
                    )

                    // Only ServiceType.P counts as pickup. D and any other type take the delivery
                    // branch, which always renders with ServiceType.D.
                    if (fragment.viewModel.currentServiceType() == ServiceType.P) {
                        fragment.viewModel.selectedPickupSlot = null
                        fragment.viewModel.selectedPickupSlot = selectedTimeSlot
                        fragment._binding?.layoutPickup?.layoutSelectedTimeSlot?.selectedTimeSlotContainer
                            ?.visibility = View.VISIBLE
                        fragment.updateTimeSlotView(
                            serviceType = ServiceType.P,
                            selectedTimeSlot = fragment.viewModel.selectedPickupSlot,
                            selectedTimeSlotBinding = fragment._binding?.layoutPickup?.layoutSelectedTimeSlot
                        )
                    } else {
                        fragment._binding?.layoutDelivery?.layoutSelectedTimeSlot?.selectedTimeSlotContainer
                            ?.visibility = View.VISIBLE
                        fragment.viewModel.selectedDeliverySlot = null
                        fragment.viewModel.selectedDeliverySlot = selectedTimeSlot

                        fragment.updateTimeSlotView(
                            serviceType = ServiceType.D,
                            selectedTimeSlot = fragment.viewModel.selectedDeliverySlot,
                            selectedTimeSlotBinding = fragment._binding?.layoutDelivery?.layoutSelectedTimeSlot
                        )
                    }
                }
            }
            else -> {
                val dto = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("SELECTED_STORE_LOCATION", ServiceLocationData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("SELECTED_STORE_LOCATION") as? ServiceLocationData
                }
                dto?.let {
                    // Set for every location that parses, even one whose id matches the current
                    // service location.
                    fragment.useSavedDeliveryAddress = true

                    val viewModel = fragment.viewModel
                    // Only a different id replaces serviceLocation. The displayed name is then
                    // posted only when the new name is non-empty, trimmed, so " Store 7 " becomes
                    // "Store 7". A null or empty name keeps the previous value.
                    if (dto.id != viewModel.serviceLocation.id) {
                        viewModel.serviceLocation = dto
                        val name = dto.name
                        if (!name.isNullOrEmpty()) {
                            viewModel.serviceLocationName.value = viewModel.serviceLocation.name?.trim()
                        }
                    }
                    fragment.viewModel
                }
            }
        }
    }
}
