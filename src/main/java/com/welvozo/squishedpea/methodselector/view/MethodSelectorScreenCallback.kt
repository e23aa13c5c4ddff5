/*
 * Routes values from the method-selector fragment's observed sources to UI updates, navigation,
 * analytics and view-model calls. The caseIndex fixed at construction picks the one branch that
 * every invoke runs. Each branch casts the untyped argument to the type its source emits, so an
 * instance must be attached only to the source that matches its index, or the cast throws
 * ClassCastException. Branches share state on the fragment's viewModel: method,
 * keepSelectedTimeSlot, removedItems and the three location objects. The method set in case 7
 * decides which of cases 8 to 10 and the final branch act, and removedItems stored in case 4 is
 * read back in case 6.
 */
package com.welvozo.squishedpea.methodselector.view

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.GetTimeSlotsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.customviews.CancelOrderBottomSheetFragment
import com.welvozo.squishedpea.fragment.CartDetails
import com.welvozo.squishedpea.methodselector.data.dataclass.DryRunRemovedCartProducts
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import com.welvozo.squishedpea.methodselector.viewmodel.DeliveryAddressViewModel
import com.welvozo.squishedpea.methodselector.viewmodel.MethodSelectorViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.builderToString
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.parseIntOrNull
import com.welvozo.squishedpea.utils.intToString
import com.welvozo.squishedpea.utils.nullableIntToString
import com.welvozo.squishedpea.utils.safeString
import com.welvozo.squishedpea.view.MainActivity

/**
 * [MethodSelectorScreenFragment] fragment view model callbacks
 *
 * [caseIndex] selects which observed value this instance handles.
 */
class MethodSelectorScreenCallback(
    val fragment: MethodSelectorScreenFragment,
    val caseIndex: Int
) : Function1<Any?, Unit> {

    /**
     * Dispatches on caseIndex alone, so any index other than 0 to 10, including negative ones,
     * falls into the final branch, which handles the delivery time slot.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // The cast is a plain statement so that p1 is smart-cast for the when below; a
                // value of any other type throws here before any UI is touched.
                p1 as MethodSelectorViewModel.CancelOrderState
                when (p1) {
                    is MethodSelectorViewModel.CancelOrderState.UpdateServiceLocationAndCancelOrder -> {
                        // On a successful cancel the same text is shown on screen and sent to
                        // refund tracking, and then MainActivity shows the refund notice; the
                        // activity cast throws if the fragment is hosted by any other activity.
                        fragment.showErrorMessage(fragment.getString(R.string.alert_cancel_order_success))
                        fragment.trackRefundEvent(fragment.getString(R.string.alert_cancel_order_success))
                        (fragment.requireActivity() as MainActivity).showMessage(
                            fragment.getString(R.string.alert_refund_message)
                        )
                    }

                    is MethodSelectorViewModel.CancelOrderState.CancelOrderFailed -> {
                        (fragment.requireActivity() as MainActivity).showMessage(p1.errorMessage)
                        // The text is built as localized prefix + " :" + server error + ")", so a
                        // prefix "Cancel failed" and an error "timeout" give "Cancel failed
                        // :timeout)". The same string goes to both the screen and tracking.
                        fragment.showErrorMessage(fragment.getString(R.string.alert_cancel_order_failed) + " :" + p1.errorMessage + ")")
                        fragment.trackRefundEvent(fragment.getString(R.string.alert_cancel_order_failed) + " :" + p1.errorMessage + ")")
                    }

                    is MethodSelectorViewModel.CancelOrderState.UpdateServiceLocationWithDryRunChangeAndCancelOrder -> {
                        // This is the same feedback as the plain success branch, followed by one
                        // extra step below.
                        fragment.showErrorMessage(fragment.getString(R.string.alert_cancel_order_success))
                        fragment.trackRefundEvent(fragment.getString(R.string.alert_cancel_order_success))
                        (fragment.requireActivity() as MainActivity).showMessage(
                            fragment.getString(R.string.alert_refund_message)
                        )
                        // Unlike the plain success state, this variant carries on with the method
                        // switch after cancelling, so the method change the user confirmed still
                        // takes place.
                        fragment.proceedWithServiceType()
                    }
                }
            }

            1 -> {
                // Decides whether a submitted order has to be dealt with before the method can
                // change.
                p1 as MethodSelectorViewModel.OrderStatus
                when (p1) {
                    is MethodSelectorViewModel.OrderStatus.OrderStatusWithSubmittedOrder -> {
                        // A submitted order blocks a method switch, so the user is asked to cancel
                        // it in a bottom sheet. Its listeners come from the fragment and are
                        // assigned right after show is called.
                        CancelOrderBottomSheetFragment(fragment.getString(R.string.dialog_txt_cancel_your_order)).apply {
                            show(fragment.parentFragmentManager, "methodSwitchCancelOrderBottomSheetDialog")
                            listeners = fragment.getCancelOrderListeners()
                        }
                    }

                    is MethodSelectorViewModel.OrderStatus.OrderStatusWithNoSubmittedOrder -> {
                        // Nothing blocks the switch here, so the default service is selected at
                        // once.
                        fragment.selectDefaultService()
                    }
                }
            }

            2 -> {
                p1 as Boolean
                // Uses safe calls on _binding, so a value that arrives after the view is destroyed
                // is dropped instead of crashing.
                fragment._binding?.progressLayout?.isVisible = p1
            }

            3 -> {
                p1 as CartDetails?
            }

            4 -> {
                p1 as MethodSelectorViewModel.UpdateMethodState
                when (p1) {
                    is MethodSelectorViewModel.UpdateMethodState.MethodUpdateInProgress -> {
                        // While the update is in flight, Continue is disabled and progress is
                        // shown. The success, error and dry-run outcome branches below each call
                        // updateContinueButtonText.
                        fragment.disableContinueButton()
                        fragment._binding?.progressLayout?.isVisible = true
                    }

                    is MethodSelectorViewModel.UpdateMethodState.MethodUpdateSuccess -> {
                        fragment.updateContinueButtonText()
                        // This is an exact string match on the navigation argument; any other
                        // value, or a missing one, takes one of the later branches.
                        if (fragment.navArgs.newNavigation == "NavigationToWeeklyAddPrintView") {
                            fragment._binding?.run {
                                when (fragment.viewModel.currentMethod()) {
                                    // For B and P the screen is popped and then the deeplink
                                    // opens. The first flag is true when isFirstClass or startDate
                                    // is empty, so startDate "" gives true. The last argument is
                                    // false here, while the my-list path passes true.
                                    ServiceType.B, ServiceType.P -> {
                                        fragment.resetSelectedLocation()
                                        fragment.findNavController().popBackStack()
                                        fragment.openDeeplink(
                                            fragment.navArgs.isFirstClass.isEmpty() || fragment.navArgs.startDate.isEmpty(),
                                            fragment.navArgs.isFirstClass,
                                            fragment.navArgs.startDate,
                                            fragment.navArgs.endDate,
                                            fragment.navArgs.cart,
                                            fragment.viewModel.currentMethod(), false
                                        )
                                    }

                                    else -> {
                                        // For any other method the kept slot and the method are
                                        // reset to UNKNOWN__ before popping, so the view model
                                        // holds no selected method once the screen is left.
                                        fragment.viewModel.keepSelectedTimeSlot = false
                                        fragment.viewModel.method = ServiceType.UNKNOWN__
                                        fragment.resetSelectedLocation()
                                        fragment.findNavController().popBackStack()
                                    }
                                }
                            }
                        } else if (fragment.navArgs.isRedirectMyList) {
                            fragment.resetSelectedLocation()
                            fragment.findNavController().popBackStack()
                            // The my-list redirect passes false as the first flag whatever the
                            // dates are, and true as the last argument, for every method.
                            fragment.openDeeplink(
                                false,
                                fragment.navArgs.isFirstClass,
                                fragment.navArgs.startDate,
                                fragment.navArgs.endDate,
                                fragment.navArgs.cart,
                                fragment.viewModel.currentMethod(), true
                            )
                        } else {
                            // This is the same reset-and-pop as the non-B/P branch above, used
                            // when neither navigation argument applies.
                            fragment.viewModel.keepSelectedTimeSlot = false
                            fragment.viewModel.method = ServiceType.UNKNOWN__
                            fragment.resetSelectedLocation()
                            fragment.findNavController().popBackStack()
                        }
                    }

                    is MethodSelectorViewModel.UpdateMethodState.MethodUpdateError -> {
                        fragment.updateContinueButtonText()
                        // The title and message resource ids come from the error state itself, so
                        // each failure kind picks its own alert.
                        fragment.resetSelectedLocation()
                        fragment.showAlertDialog(p1.titleRes, p1.messageRes)
                    }

                    is MethodSelectorViewModel.UpdateMethodState.MethodUpdateDryRunCartChange -> {
                        fragment.updateContinueButtonText()
                        fragment.resetSelectedLocation()
                        // The removed items are stored on the view model before navigating,
                        // because case 6 reads viewModel.removedItems when the dry-run screen
                        // reports back.
                        fragment.viewModel.removedItems = p1.removedItems

                        // The dry-run screen receives the same items, converted through
                        // DryRunRemovedCartProducts.from.
                        fragment.navigateWithDirections(
                            MethodSelectorScreenFragmentDirections.actionToDryRunRemovedItems(
                                DryRunRemovedCartProducts.from(p1.removedItems)
                            )
                        )
                    }
                }
            }

            5 -> {
                p1 as DeliveryAddressViewModel.ServiceLocationByZipResponse
                when (p1) {
                    is DeliveryAddressViewModel.ServiceLocationByZipResponse.InProgress -> {
                        fragment.disableContinueButton()
                        fragment._binding?.progressLayout?.isVisible = true
                    }
                    is DeliveryAddressViewModel.ServiceLocationByZipResponse.Success -> {
                        // The button and location are reset before any check, so every Success
                        // ends with them restored, even when an alert follows or nothing else
                        // happens.
                        fragment.updateContinueButtonText()
                        fragment.resetSelectedLocation()
                        val locations = p1.locations
                        // Goes on only when the list is non-null and its first entry has a
                        // location. Otherwise Success ends quietly, with no alert and no
                        // service-location update.
                        if (locations != null && locations.firstOrNull()?.location != null) {
                            val profile = fragment.deliveryAddressViewModel.getUserProfile()
                            // For a new delivery address, the city and state come from the
                            // deliveryLocation being edited. Otherwise they come from the stored
                            // profile, and a null profile gives null values to compare.
                            val zipCodeUserEnteredByUser = if (fragment.isNewDeliveryAddress) {
                                fragment.viewModel.deliveryLocation.city
                            } else {
                                profile?.city
                            }
                            val stateUserEnteredByUser = if (fragment.isNewDeliveryAddress) {
                                fragment.viewModel.deliveryLocation.state
                            } else {
                                profile?.state
                            }

                            // Null entries and locations are passed over through safe calls. City
                            // and state are matched separately against any entry, so entries (A,
                            // X) and (B, Y) accept city A with state Y.
                            val isCityMatched = locations.any {
                                it?.location?.city == zipCodeUserEnteredByUser
                            }
                            if (!isCityMatched) {
                                fragment.showAlertDialog(
                                    R.string.alert_dialog_title_out_of_area,
                                    R.string.alert_dialog_msg_service_location_not_supported_area
                                )
                                // Return leaves invoke entirely, so no later step in this branch
                                // runs after the alert.
                                return
                            }

                            val isStateMatched = locations.any { it?.location?.state == stateUserEnteredByUser }
                            if (!isStateMatched) {
                                fragment.showAlertDialog(
                                    R.string.alert_dialog_title_out_of_area,
                                    R.string.alert_dialog_msg_service_location_not_supported_area
                                )
                                return
                            }

                            // Only when both checks pass is the service location switched to D,
                            // using the fragment's subMethodLocationId and a null third argument.
                            fragment.viewModel.updateServiceLocation(ServiceType.D, fragment.subMethodLocationId, null)
                            return
                        }
                    }
                    is DeliveryAddressViewModel.ServiceLocationByZipResponse.Error -> {
                        // An error response gets the same out-of-area alert as a failed city or
                        // state match.
                        fragment.showAlertDialog(
                            R.string.alert_dialog_title_out_of_area,
                            R.string.alert_dialog_msg_service_location_not_supported_area
                        )
                        fragment.updateContinueButtonText()
                        fragment.resetSelectedLocation()
                    }
                }
            }

            6 -> {
                p1 as Bundle
                // Reads the confirmation result from the Bundle. A missing key reads as false and
                // is treated the same as a cancel.
                when (p1.getBoolean("CART_CHANGE_CONFIRMED")) {
                    true -> {
                        val siteLocation = fragment.getString(2132019990)
                        val removedCartItems = fragment.viewModel.removedItems
                        val basketId = safeString(fragment.viewModel.cartRepository.cartId)
                        val locationId = safeString(fragment.viewModel.serviceLocationRepository.serviceLocation?.storeId)
                        // items holds one Bundle per removed product, and params holds the
                        // event-level fields for a single remove_from_cart event.
                        val items = ArrayList<Bundle>()
                        val params = mutableMapOf<String, Any?>()
                        params["currency"] = "USD"
                        params["site_location"] = siteLocation
                        params["basket_id"] = basketId
                        // A null entry or cartProduct still adds a Bundle, but it carries only the
                        // constant fields, the index and any location_id.
                        for (product in removedCartItems) {
                            val cartProduct = product?.cartProduct
                            val quantity = cartProduct?.quantity
                            val item = Bundle()
                            item.putString("item_id", cartProduct?.id)
                            item.putString("item_name", cartProduct?.name)
                            item.putString("currency", "USD")
                            // discount is set only when the sale price differs from the price, so
                            // price 5.0 with sale 4.0 gives 1.0.
                            if (cartProduct != null && cartProduct.salePrice != cartProduct.price) {
                                item.putDouble("discount", cartProduct.price - cartProduct.salePrice)
                            }
                            // index is always 0, whatever the item's position in the list.
                            item.putInt("index", 0)
                            item.putString("item_brand", cartProduct?.brand)
                            item.putString("item_category", cartProduct?.category)
                            item.putString("item_category2", cartProduct?.subcategory)
                            val flags = cartProduct?.flags
                            // Only the first matching availability flag is reported
                            val availability = StringBuilder("")
                            when {
                                flags?.newArrival == true -> availability.append("new arrival")
                                flags?.onSale == true -> availability.append("on sale")
                                flags?.outOfStock == true -> availability.append("out of stock")
                                flags?.longTermOutOfStock == true -> availability.append("long term out of stock")
                            }
                            // item_category5 is an empty string when no flag is set, because
                            // availability starts empty.
                            item.putString("item_category5", builderToString(availability))
                            item.putString("item_list_id", "cart - item availability change")
                            item.putString("item_list_name", "item availability change")
                            // location_id is left out entirely when the store id is empty.
                            if (locationId.isNotEmpty()) {
                                item.putString("location_id", locationId)
                            }
                            if (cartProduct != null) {
                                item.putDouble("price", cartProduct.price)
                            }
                            if (quantity != null) {
                                item.putInt("quantity", quantity.toInt())
                            }
                            items.add(item)
                            if (cartProduct != null) {
                                // value sums the sale prices without multiplying by quantity, so
                                // sales of 4.0 and 2.5 give 6.5. With no non-null products, value
                                // is never put into params.
                                params["value"] = ((params["value"] as? Double) ?: 0.0) + cartProduct.salePrice
                            }
                        }
                        // Logged once, after the loop, so all items go out in a single event.
                        AnalyticsHelper.logEcommerceEvent(params, items, "remove_from_cart")
                        AnalyticsHelper.trackEcommerce(
                            AnalyticsHelper.Ecommerce(
                                "item availability change confirm",
                                safeString(fragment.viewModel.cartRepository.cartId),
                                "order",
                                screenName = AnalyticsHelper.formatScreenName(ScreenName.Cart),
                                storeId = fragment.viewModel.serviceLocationRepository.storeDetails.storeId,
                                orderId = fragment.viewModel.cartRepository.getOrderId(),
                                serviceMethod = fragment.viewModel.getServiceMethodName()
                            )
                        )
                        // With a submitted order, the order is cancelled as a dry run first. Case
                        // 0's dry-run-change state is the branch that calls proceedWithServiceType
                        // after a cancel. Without a submitted order the switch goes ahead
                        // directly.
                        if (fragment.viewModel.hasSubmittedOrder) {
                            fragment.viewModel.cancelOrder(isDryRun = true)
                        } else {
                            fragment.proceedWithServiceType()
                        }

                    }

                    else -> {
                        // Declining only records the cancel; no cart, order or method state
                        // changes.
                        AnalyticsHelper.trackEcommerce(
                            AnalyticsHelper.Ecommerce(
                                "item availability change cancel",
                                safeString(fragment.viewModel.cartRepository.cartId),
                                "order",
                                screenName = AnalyticsHelper.formatScreenName(ScreenName.Cart),
                                storeId = fragment.viewModel.serviceLocationRepository.storeDetails.storeId,
                                orderId = fragment.viewModel.cartRepository.getOrderId(),
                                serviceMethod = fragment.viewModel.getServiceMethodName()
                            )
                        )
                    }
                }
            }

            7 -> {
                p1 as ServiceType
                // Continue stays disabled until a later state calls updateContinueButtonText.
                fragment.disableContinueButton()

                val basketId = safeString(fragment.viewModel.cartRepository.cartId)
                val orderId = fragment.viewModel.cartRepository.getOrderId()
                // The when is used as an expression and lists every ServiceType with no else, so
                // adding a ServiceType value needs a branch here.
                val methodName = when (p1) {
                    ServiceType.B -> "In-Store"
                    ServiceType.D -> "Delivery"
                    ServiceType.P -> "Pickup"
                    ServiceType.UNKNOWN__ -> ""
                }
                AnalyticsHelper.trackEcommerce(
                    AnalyticsHelper.Ecommerce(
                        "Select a Method",
                        basketId,
                        "order",
                        fulfillmentMethod = methodName,
                        screenName = AnalyticsHelper.formatScreenName(
                            ScreenName.SelectAMethod,
                            serviceMethod = fragment.viewModel.getServiceMethodName()
                        ),
                        storeId = fragment.viewModel.serviceLocationRepository.storeDetails.storeId,
                        orderId = orderId,
                        serviceMethod = fragment.viewModel.getServiceMethodName()
                    )
                )
                // The method is set before updateForServiceType and before the comparison below,
                // so both see the newly chosen method.
                fragment.viewModel.method = p1
                fragment.updateForServiceType(p1)
                // The address and time slot are refreshed only when the method the view model
                // reports for this screen differs from the one just chosen.
                if (fragment.viewModel.getServiceTypeForSelectAMethod() != fragment.viewModel.method) {
                    fragment.viewModel.updateAddressAndTimeSlot()
                }

                val viewModel = fragment.viewModel
                var locationId = fragment.subMethodLocationId
                // Each zip code is taken only for its own method, so the other method's zip stays
                // null.
                val pickupZipCode = if (p1 == ServiceType.P) fragment.pickupZipCode else null
                val deliveryZipCode = if (p1 == ServiceType.D) fragment.deliveryZipCode else null

                // Fill in the location id (and zip code) of the chosen method only when it has none yet
                val serviceLocation: ServiceLocationData? = when (p1) {
                    ServiceType.B -> {
                        val inStoreLocation = viewModel.inStoreLocation
                        // An existing locationId is kept; only a null one is filled from the
                        // fragment's subMethodLocationId.
                        if (inStoreLocation.locationId == null) {
                            inStoreLocation.locationId = locationId?.parseIntOrNull()
                        }
                        inStoreLocation
                    }
                    ServiceType.D -> {
                        val deliveryLocation = viewModel.deliveryLocation
                        if (deliveryLocation.locationId == null) {
                            deliveryLocation.locationId = locationId?.parseIntOrNull()
                            // The zip code is overwritten only together with a missing location
                            // id, so a location that already has an id keeps its zip code.
                            viewModel.deliveryLocation.zipCode = deliveryZipCode
                        }
                        viewModel.deliveryLocation
                    }
                    ServiceType.P -> {
                        val pickupLocation = viewModel.pickupLocation
                        if (pickupLocation.locationId == null) {
                            pickupLocation.locationId = locationId?.parseIntOrNull()
                            viewModel.pickupLocation.zipCode = pickupZipCode
                        }
                        viewModel.pickupLocation
                    }
                    else -> null
                }
                // When the fragment has no id, the chosen location's id is used instead, as a
                // string for the comparison below.
                if (locationId == null) {
                    locationId = nullableIntToString(serviceLocation?.locationId)
                }

                // Time slots reload when the chosen location has no id, or when the repository's
                // current id differs as a string. For example, current 12 against "15" reloads,
                // while an equal id or a null repository location does not.
                if (serviceLocation?.locationId == null) {
                    viewModel.loadTimeSlots()
                } else {
                    val currentLocationId = viewModel.serviceLocationRepository.serviceLocation?.locationId
                    if (currentLocationId != null && intToString(currentLocationId) != locationId) {
                        viewModel.loadTimeSlots()
                    }
                }
            }

            8 -> {
                p1 as ServiceLocationData?
                if (p1 != null && fragment.viewModel.currentMethod() == ServiceType.B) {
                    // Fills the store only for method B and only while no store is selected, so
                    // the user's existing choice is never overwritten.
                    if (fragment.viewModel.inStoreLocation.selectedStore == null) {
                        fragment.updateInStoreSelection(p1)
                    }
                }
            }

            9 -> {
                p1 as GetTimeSlotsQuery.SelectedSlot?
                if (fragment.viewModel.currentMethod() == ServiceType.P) {
                    // If keepSelectedTimeSlot is false, the incoming slot replaces pickupTimeSlot,
                    // even when it is null. If it is true, the incoming slot is ignored and the
                    // stored slot is shown again, but only when its slotId is non-empty.
                    if (!fragment.viewModel.keepSelectedTimeSlot) {
                        fragment.viewModel.pickupTimeSlot = p1
                        fragment.updateTimeSlotView(fragment.viewModel.currentMethod(), p1, fragment.selectedTimeSlotBinding)
                    } else if (fragment.viewModel.pickupTimeSlot?.slotId?.isNotEmpty() == true) {
                        fragment.updateTimeSlotView(fragment.viewModel.currentMethod(), fragment.viewModel.pickupTimeSlot, fragment.selectedTimeSlotBinding)
                    }
                }
            }

            10 -> {
                p1 as String?
                if (fragment.viewModel.currentMethod() == ServiceType.D) {
                    // While the method is D the address must be non-null; a null value throws
                    // NullPointerException at the !! operator.
                    fragment.updateDeliveryAddress(p1!!)
                }
            }

            else -> {
                // This mirrors case 9 for delivery, reading and writing deliveryTimeSlot instead
                // of pickupTimeSlot.
                p1 as GetTimeSlotsQuery.SelectedSlot?
                if (fragment.viewModel.currentMethod() == ServiceType.D) {
                    if (!fragment.viewModel.keepSelectedTimeSlot) {
                        fragment.viewModel.deliveryTimeSlot = p1
                        fragment.updateTimeSlotView(fragment.viewModel.currentMethod(), p1, fragment.selectedTimeSlotBinding)
                    } else if (fragment.viewModel.deliveryTimeSlot?.slotId?.isNotEmpty() == true) {
                        fragment.updateTimeSlotView(fragment.viewModel.currentMethod(), fragment.viewModel.deliveryTimeSlot, fragment.selectedTimeSlotBinding)
                    }
                }
            }
        }
    }
}
