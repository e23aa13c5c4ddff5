/*
 * Turns values from several observed sources of the delivery-address screen into UI updates,
 * dialogs and navigation on DeliveryAddressFragment, choosing the handler by the switchIndex fixed
 * at construction, so one instance serves one source. The add and edit status branches handle a
 * status once and then write Reset back to the view model, while a dry-run success is marked
 * DryRunHandled. State shared through the fragment's deliveryAddressViewModel links the branches:
 * a dry-run success sets dryRunPassed and either submits or opens the cart change screen. The cart
 * confirmation branch sets cartChangeConfirmed and submits, and the edit success branch reads both
 * flags to pick where to go. The zip lookup branch uses locationLookupPending and
 * bypassProfileCheck to decide whether to validate, submit or hand the locations back to the
 * fragment.
 */
package com.welvozo.squishedpea.methodselector.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.NativeModules.clickAndCollectPickup.PickupCallbackRouter
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.capabilities.AlertServices
import com.welvozo.squishedpea.methodselector.data.dataclass.DryRunRemovedCartProducts
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import com.welvozo.squishedpea.methodselector.viewmodel.DeliveryAddressViewModel
import com.welvozo.squishedpea.methodselector.viewmodel.DeliveryAddressViewModel.AddAddressStatus
import com.welvozo.squishedpea.methodselector.viewmodel.DeliveryAddressViewModel.DryRunStatus
import com.welvozo.squishedpea.methodselector.viewmodel.DeliveryAddressViewModel.EditDeliveryAddressStatus
import com.welvozo.squishedpea.methodselector.viewmodel.DeliveryAddressViewModel.ServiceLocationByZipResponse
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackTo
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.extension.textOf
import com.welvozo.squishedpea.utils.nullableText
import com.welvozo.squishedpea.view.viewmodel.SecuredLoginStatus

/**
 * Handles values for [DeliveryAddressFragment], chosen by [switchIndex]:
 *
 *   - switchIndex 0: [DeliveryAddressViewModel.AddAddressStatus]
 *   - switchIndex 1: [DeliveryAddressViewModel.EditDeliveryAddressStatus]
 *   - switchIndex 2: [DeliveryAddressViewModel.ServiceLocationByZipResponse]
 *   - switchIndex 4: User login result
 *   - switchIndex 5: Cart change confirmation result
 *   - switchIndex 6: Secured login status
 *   - any other switchIndex: [DeliveryAddressViewModel.DryRunStatus]
 */
class DeliveryAddressObserver(val fragment: DeliveryAddressFragment, val switchIndex: Int) :
    (Any?) -> Unit {

    /**
     * Each switchIndex branch casts value with as, so a value of the wrong type throws, and a null
     * throws for every non-null target type. Only the final branch tests with is and quietly
     * ignores anything that is not DryRunSuccess. Index 3, like any index outside 0 to 2 and 4 to
     * 6, falls to that final branch.
     */
    override fun invoke(value: Any?) {
        if (switchIndex == 0) {
            val status = value as AddAddressStatus
            // Reset is the value this branch writes back after handling a status. Returning here
            // means a delivered Reset does nothing and the write-back at the end is not repeated.
            if (status == AddAddressStatus.Reset) {
                return
            }
            when (status) {
                is AddAddressStatus.InProgress -> {
                    fragment.setProgressVisible(true)
                }

                is AddAddressStatus.Success -> {
                    fragment.setProgressVisible(false)

                    // Only the two checkout destinations continue to a payment step. Every other
                    // destination value pops back through popBackStackToDefault.
                    when (fragment.args.destination) {
                        "checkout", "checkout registration" -> {
                            // Both flag branches send a required mandate to
                            // paymentMandateBottomSheet. They differ only in the screen used when
                            // no mandate is required: the payment list titled with text_add_card
                            // when the flag is on, and the add-payment screen when it is off.
                            if (fragment.remoteConfig.featureRemoveCardMandate) {
                                // mandateRequired is nullable. A missing accountProgress gives
                                // null, which is not true, so it takes the else path just as false
                                // does.
                                val mandateRequired =
                                    fragment.deliveryAddressViewModel.accountState.accountProgress?.mandateRequired
                                when {
                                    mandateRequired == true -> {
                                        fragment.navigateWithDirections(ActionOnlyNavDirections(R.id.paymentMandateBottomSheet))
                                    }

                                    else -> {
                                        fragment.apply {
                                            navigateWithDirections(
                                                DeliveryAddressFragmentDirections.actionDeliveryfragmentToPaymentListFragment(
                                                    getString(
                                                        R.string.text_add_card
                                                    )
                                                )
                                            )
                                        }
                                    }
                                }
                            } else {
                                val mandateRequired =
                                    fragment.deliveryAddressViewModel.accountState.accountProgress?.mandateRequired
                                when {
                                    mandateRequired == true -> {
                                        fragment.navigateWithDirections(ActionOnlyNavDirections(R.id.paymentMandateBottomSheet))
                                    }

                                    else -> {
                                        val toolbarTitle =
                                            if (fragment.args.destination == "checkout") 0 else 2
                                        fragment.apply {
                                            navigateWithDirections(
                                                DeliveryAddressFragmentDirections.actionDeliveryAddressFragmentToAddPaymentFragment(
                                                    toolbarTitle,
                                                    fragment.args.isRegistration
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        else -> {
                            fragment.popBackStackToDefault()
                        }
                    }
                }

                is AddAddressStatus.Failure -> {
                    fragment.setProgressVisible(false)
                    fragment.showErrorDialog(
                        R.string.something_went_wrong,
                        fragment.getString(R.string.add_address_fail_message)
                    )
                }

                // These four validation outcomes only show a snackbar and leave progress
                // visibility as it was, unlike most other outcomes, which hide it.
                AddAddressStatus.ZipMismatch -> {
                    fragment.showErrorSnackbar(fragment.getString(R.string.invalid_zip_state))
                }

                AddAddressStatus.FieldTooLong -> {
                    fragment.showErrorSnackbar(fragment.getString(R.string.zip_state_city_max_length))
                }

                AddAddressStatus.InvalidPhoneNumber -> {
                    fragment.showErrorSnackbar(fragment.getString(R.string.invalid_phone_number))
                }

                AddAddressStatus.InvalidAddress -> {
                    fragment.showErrorSnackbar(fragment.getString(R.string.invalid_address))
                }

                is AddAddressStatus.AddAddressCorrectedInfo -> {
                    fragment.setProgressVisible(false)
                    val info = status.correctedInfo
                    // A null or empty correction list leaves nothing to apply, so the address is
                    // resubmitted with defaults and the correct-address prompt is requested.
                    if (info.isNullOrEmpty()) {
                        fragment.submitAddressWithDefaults(showCorrectAddressPrompt = true)
                    } else {
                        // find returns the first entry whose field is exactly "street", compared
                        // case-sensitively; if there is none, null reaches nullableText. Example:
                        // a list holding only a "zip" entry leaves the street lookup at null,
                        // while the zip lookup takes that entry's result.
                        val updatedStreet = info.find { it?.field == "street" }?.result.nullableText()
                        val updatedZip = info.find { it?.field == "zip" }?.result.nullableText()
                        // Corrected info is applied without asking the user: the fixed street and
                        // zip are submitted straight away.
                        fragment.submitAddressWithDefaults(
                            updatedStreet = updatedStreet,
                            updatedZip = updatedZip
                        )
                    }
                }

                is AddAddressStatus.AddAddressUnconfirmedButPlausible -> {
                    fragment.setProgressVisible(false)
                    val info = status.correctedInfo
                    if (info.isNullOrEmpty()) {
                        fragment.submitAddressWithDefaults(showCorrectAddressPrompt = true)
                    } else {
                        val updatedStreet = info.find { it?.field == "street" }?.result.nullableText()
                        val updatedZip = info.find { it?.field == "zip" }?.result.nullableText()
                        // Plausible but unconfirmed info is not submitted here. The reformatted
                        // street and zip are shown in a sheet instead, with true as the third
                        // argument.
                        fragment.showReformattedAddressSheet(updatedStreet, updatedZip, true)
                    }
                }

                is AddAddressStatus.AddressIsInvalid -> {
                    fragment.setProgressVisible(false)
                    // The dialog gets only a named message and title, so createErrorDialog's
                    // defaults apply to the buttons. The result code is reported separately just
                    // after.
                    AlertServices(fragment.requireActivity()).apply {
                        createErrorDialog(
                            message = status.message,
                            title = fragment.getString(R.string.address_not_valid)
                        )
                    }
                    fragment.showUpdateResultDialog("ADDRESS_IS_INVALID")
                }

                is AddAddressStatus.UnconfirmedAndSuspicious -> {
                    fragment.setProgressVisible(false)
                    // Negative-button indices used across invoke are: 5 here, 6 for the add
                    // zip-no-service dialog, 8 and 7 for their edit counterparts, and 4 for the
                    // lookup error.
                    AlertServices(fragment.requireActivity()).apply {
                        createErrorDialog(
                            message = status.message,
                            title = fragment.getString(R.string.helpUsImprove),
                            positiveButtonClickText = fragment.getString(R.string.includeUnit),
                            negativeButtonText = fragment.getString(R.string.dont_include),
                            negativeButtonClickListener = DeliveryAlertCallback(fragment, 5),
                            isCancelable = true
                        )
                    }
                    fragment.showUpdateResultDialog("UNCONFIRMED_AND_SUSPICIOUS")
                }

                is AddAddressStatus.ZipNoService -> {
                    fragment.setProgressVisible(false)
                    AlertServices(fragment.requireActivity()).apply {
                        // Here the zipNoService text and the rejected zip are passed positionally
                        // rather than by name.
                        createErrorDialog(
                            fragment.getString(R.string.zipNoService),
                            status.zip,
                            positiveButtonClickText = fragment.getString(R.string.includeUnit),
                            negativeButtonText = fragment.getString(R.string.dont_include),
                            negativeButtonClickListener = DeliveryAlertCallback(fragment, 6),
                            isCancelable = true
                        )
                    }
                    fragment.showUpdateResultDialog("DELIVERY_ZIP_NO_SERVICE")
                }

                else -> {}
            }
            // Runs after every status that did not return early, including the ignored else case.
            // Each status is therefore handled once before the holder goes back to Reset.
            fragment.deliveryAddressViewModel.addAddressStatus.value = AddAddressStatus.Reset
        } else if (switchIndex == 1) {
            val statusEdit = value as EditDeliveryAddressStatus
            // Same Reset guard as the add branch, paired with the write-back at the end of this
            // branch.
            if (statusEdit == EditDeliveryAddressStatus.Reset) {
                return
            }
            when (statusEdit) {
                EditDeliveryAddressStatus.Success -> {
                    fragment.setProgressVisible(false)
                    // dryRunPassed is set by the final branch when a dry run succeeds, and
                    // cartChangeConfirmed is set by the switchIndex 5 branch and cleared in the
                    // zip lookup branch. Example: a dry run with no items submits directly; if
                    // cartChangeConfirmed is then false, this branch is taken.
                    if (fragment.deliveryAddressViewModel.dryRunPassed && !fragment.deliveryAddressViewModel.cartChangeConfirmed) {
                        // From user_account or none, the toast is shown with false and the screen
                        // pops back. Any other destination opens the mandate bottom sheet.
                        when (fragment.args.destination) {
                            "user_account", "none" -> {
                                fragment.showAddressToast(false)
                                fragment.popBackStackToDefault()
                            }

                            else -> {
                                fragment.navigateWithDirections(
                                    ActionOnlyNavDirections(R.id.paymentMandateBottomSheet)
                                )
                            }
                        }
                    } else if (fragment.args.destination == "checkout_summary" && fragment.deliveryAddressViewModel.cartChangeConfirmed) {
                        // Reached when the destination is checkout_summary and the cart change was
                        // confirmed, which the switchIndex 5 branch records before it resubmits.
                        fragment.navigateIfCurrentDestination(R.id.checkoutSummaryFragment, null)
                    } else {
                        val userInputStreetAddressNewText = fragment._binding?.addressInput?.text.nullableText()
                        // Fallback success path: it reports the success code, passes the current
                        // confirmation flag to the toast, then pops back.
                        fragment.showUpdateResultDialog("UPDATE_DELIVERY_ADDRESS_SUCCESS")
                        fragment.showAddressToast(fragment.deliveryAddressViewModel.cartChangeConfirmed)
                        fragment.popBackStackToDefault()
                    }
                }

                EditDeliveryAddressStatus.InProgress -> {
                    fragment.setProgressVisible(true)
                }

                // Both generic failures share one dialog carrying the refresh_page text.
                EditDeliveryAddressStatus.UnknownError, EditDeliveryAddressStatus.Failure -> {
                    fragment.setProgressVisible(true)
                    fragment.showErrorDialog(
                        R.string.we_cant_update_delivery_address,
                        fragment.getString(R.string.refresh_page)
                    )
                }

                is EditDeliveryAddressStatus.ErrorWithMessage -> {
                    // The server message is used both as the dialog text and as the code passed to
                    // showUpdateResultDialog. That code is therefore free text rather than one of
                    // the fixed codes used elsewhere.
                    fragment.showErrorDialog(
                        titleResourceId = R.string.weCannotUpdate,
                        errorMessage = statusEdit.message
                    )
                    fragment.showUpdateResultDialog(statusEdit.message)
                }

                // Several rejections from here on share the we_cant_update_delivery_address title
                // and differ only in message text and result code. None of them change progress
                // visibility.
                EditDeliveryAddressStatus.DifferentServiceLocationId -> {
                    fragment.showErrorDialog(
                        R.string.we_cant_update_delivery_address,
                        fragment.getString(R.string.weCannotUpdate_differentMarket)
                    )
                    fragment.showUpdateResultDialog("DELIVERY_ADDR_MARKET_CHANGE")
                }

                EditDeliveryAddressStatus.PendingReDeliveryOrder -> {
                    fragment.showErrorDialog(
                        R.string.we_cant_update_delivery_address,
                        fragment.getString(R.string.weCannotUpdate_pendingRedelivery)
                    )
                    fragment.showUpdateResultDialog("DELIVERY_ADDR_SUBMITTED_REDELIVERY_ORDER")
                }

                EditDeliveryAddressStatus.WithinCutoffTimeLimit -> {
                    fragment.showErrorDialog(
                        R.string.we_cant_update_delivery_address,
                        fragment.getString(R.string.update_address_cut_off_error_text)
                    )
                    fragment.showUpdateResultDialog("DELIVERY_ADDR_WITHIN_CUTOFF_LIMIT")
                }

                EditDeliveryAddressStatus.CityNoMatch -> {
                    // The city error is shown inline on cityLayout only while the view binding
                    // exists. The result code is reported either way.
                    fragment._binding?.cityLayout?.let {
                        fragment.showFieldError(
                            it,
                            fragment.getString(R.string.zip_state_city_not_match)
                        )
                    }
                    fragment.showUpdateResultDialog("DELIVERY_ADDR_CITY_NO_MATCH")
                }

                EditDeliveryAddressStatus.DeliveryAddressMissing -> {
                    fragment.apply {
                        showErrorDialog(
                            R.string.we_cant_update_delivery_address,
                            getString(R.string.delivery_address_missing)
                        )
                        showUpdateResultDialog("DELIVERY_ADDR1_MISSING")
                    }
                }

                EditDeliveryAddressStatus.HasPendingOrder -> {
                    fragment.apply {
                        showErrorDialog(
                            R.string.we_cant_update_delivery_address,
                            getString(R.string.order_is_currently_in_process_text)
                        )
                        showUpdateResultDialog("DELIVERY_ADDR_HAS_PENDING_ORDER")
                    }
                }

                // Shares the in-process message with HasPendingOrder; only the reported code tells
                // the two apart.
                EditDeliveryAddressStatus.DeliveryAddressSubmittedPickOrder -> {
                    fragment.apply {
                        showErrorDialog(
                            R.string.we_cant_update_delivery_address,
                            getString(R.string.order_is_currently_in_process_text)
                        )
                        showUpdateResultDialog("DELIVERY_ADDR_SUBMITTED_PICKUP_ORDER")
                    }
                }

                EditDeliveryAddressStatus.DeliveryAddressOrderDropped -> {
                    // Instead of an error dialog, an order-dropped result hands
                    // checkoutSummaryFragment to navigateIfCurrentDestination and then reports its
                    // code.
                    fragment.navigateIfCurrentDestination(R.id.checkoutSummaryFragment, null)
                    fragment.showUpdateResultDialog("DELIVERY_ADDR_ORDER_DROPPED")
                }

                EditDeliveryAddressStatus.DeliveryAddressOutOfMarket -> {
                    fragment.showErrorDialog(
                        R.string.we_cant_update_delivery_address,
                        fragment.getString(R.string.weCannotUpdate_invalidDeliveryAddress)
                    )
                    fragment.showUpdateResultDialog("DELIVERY_ADDR_OUT_OF_MARKET")
                }

                EditDeliveryAddressStatus.CartCannotBeModified -> {
                    fragment.showErrorDialog(
                        R.string.we_cant_update_delivery_address,
                        fragment.getString(R.string.cart_item_on_edit_err_message)
                    )
                    fragment.showUpdateResultDialog("CART_CANNOT_BE_MODIFIED")
                }

                is EditDeliveryAddressStatus.DeliveryAddressCorrectedInfo -> {
                    fragment.setProgressVisible(false)
                    // Unlike the add path, there is no null-or-empty check here. An empty list
                    // finds no entries, so both lookups give null to nullableText and
                    // submitAddressWithDefaults is still called.
                    val info = statusEdit.correctedInfo
                    val updatedStreet = info.find { it?.field == "street" }?.result.nullableText()
                    val updatedZip = info.find { it?.field == "zip" }?.result.nullableText()
                    fragment.submitAddressWithDefaults(
                        updatedStreet = updatedStreet,
                        updatedZip = updatedZip
                    )
                }

                is EditDeliveryAddressStatus.DeliveryAddressUnconfirmedButPlausible -> {
                    fragment.setProgressVisible(false)
                    val plausible = statusEdit.correctedInfo
                    val updatedStreet = plausible.find { it?.field == "street" }?.result.nullableText()
                    val updatedZip = plausible.find { it?.field == "zip" }?.result.nullableText()
                    // Mirrors the add path's plausible case: the sheet is shown and nothing is
                    // submitted yet.
                    fragment.showReformattedAddressSheet(updatedStreet, updatedZip, true)
                }

                is EditDeliveryAddressStatus.AddressIsInvalid -> {
                    // Same as the add path's invalid-address dialog except for the
                    // address_not_valid_transient title.
                    fragment.setProgressVisible(false)
                    AlertServices(fragment.requireActivity()).apply {
                        createErrorDialog(
                            message = statusEdit.message,
                            title = fragment.getString(R.string.address_not_valid_transient)
                        )
                    }
                    fragment.showUpdateResultDialog("ADDRESS_IS_INVALID")
                }

                is EditDeliveryAddressStatus.UnconfirmedAndSuspicious -> {
                    fragment.setProgressVisible(false)
                    AlertServices(fragment.requireActivity()).apply {
                        createErrorDialog(
                            message = statusEdit.message,
                            title = fragment.getString(R.string.helpUsImprove),
                            positiveButtonClickText = fragment.getString(R.string.includeUnit),
                            negativeButtonText = fragment.getString(R.string.dont_include),
                            negativeButtonClickListener = DeliveryAlertCallback(fragment, 8),
                            isCancelable = true
                        )
                    }
                    fragment.showUpdateResultDialog("UNCONFIRMED_AND_SUSPICIOUS")
                }

                is EditDeliveryAddressStatus.ZipNoService -> {
                    // Unlike the add path, this zip-no-service case does not hide the progress
                    // indicator before showing the dialog.
                    AlertServices(fragment.requireActivity()).apply {
                        createErrorDialog(
                            fragment.getString(R.string.zipNoService),
                            statusEdit.zip,
                            positiveButtonClickText = fragment.getString(R.string.includeUnit),
                            negativeButtonText = fragment.getString(R.string.dont_include),
                            negativeButtonClickListener = DeliveryAlertCallback(fragment, 7),
                            isCancelable = true
                        )
                    }
                    fragment.showUpdateResultDialog("DELIVERY_ZIP_NO_SERVICE")
                }

                else -> {}
            }
            // Written back after every non-Reset edit status, so the same status is not handled
            // twice.
            fragment.deliveryAddressViewModel.editDeliveryAddressStatus.value = EditDeliveryAddressStatus.Reset
        } else if (switchIndex == 2) {
            // This source has no Reset guard or write-back. Repeated validation is limited by
            // locationLookupPending below, while the location data is saved on every Success.
            when (val status = value as ServiceLocationByZipResponse) {
                ServiceLocationByZipResponse.InProgress -> fragment.setProgressVisible(true)

                is ServiceLocationByZipResponse.Success -> {
                    // Only the first location's data is saved and passed on, but city and state
                    // are matched against every location. Example: with locations for cities "A"
                    // then "B" and user input "b", the city check passes without regard to case
                    // while the saved data still describes A.
                    val locationsResponseData = status.locations?.firstOrNull()?.location
                    locationsResponseData?.let { locationData ->
                        val street = fragment._binding?.streetInput?.editableText?.nullableText()

                        // The street comes from the user's streetInput rather than from the
                        // response. Every other field comes from the first location.
                        val serviceLocationData = ServiceLocationData(
                            serviceLocationId = locationData.id,
                            pickupLocationId = locationData.pickupLocationId,
                            streetAddress = street,
                            city = locationData.city,
                            state = locationData.state,
                            zipCode = locationData.zip,
                            siteId = locationData.site?.siteId,
                            active = locationData.active,
                            storeNumber = locationData.storeNumber
                        )

                        // Stored on the previous back stack entry under DeliveryLocationData for
                        // the screen below to read; with no previous entry, nothing is stored.
                        // This runs before the pending check, so it happens on each Success that
                        // has a location.
                        fragment.findNavController()
                            .previousBackStackEntry
                            ?.savedStateHandle
                            ?.set("DeliveryLocationData", serviceLocationData)

                        // Validation and submission only run for a lookup marked pending. The flag
                        // is cleared after the checks whatever their outcome, even when a field
                        // error was shown.
                        if (fragment.deliveryAddressViewModel.locationLookupPending) {
                            val userInputCity =
                                fragment._binding?.cityInput?.editableText?.textOf()
                            val userInputState =
                                fragment._binding?.stateInput?.editableText?.textOf()
                            // The !! cannot fail here: this block only runs when the first element
                            // held a location, so locations is non-null. equals with true ignores
                            // case, and two nulls count as equal.
                            val cityMatched = status.locations!!.isNotEmpty() &&
                                    status.locations.any { it?.location?.city.equals(userInputCity, true) }
                            val stateMatched = status.locations!!.isNotEmpty() &&
                                    status.locations.any { it?.location?.state.equals(userInputState, true) }
                            when {
                                // City is checked before state, so when both mismatch only the
                                // city error is shown.
                                !cityMatched -> {
                                    fragment._binding?.cityLayout?.let {
                                        fragment.showFieldError(
                                            it,
                                            fragment.getString(R.string.zip_state_city_not_match)
                                        )
                                    }
                                }

                                !stateMatched -> {
                                    fragment._binding?.stateLayout?.let {
                                        fragment.showFieldError(
                                            it,
                                            fragment.getString(R.string.zip_state_city_not_match_state)
                                        )
                                    }
                                }

                                else -> {
                                    // True when the current profile's serviceType is P or B. A
                                    // null profile gives false.
                                    val isPoAlert = fragment.deliveryAddressViewModel
                                        .currentProfile()?.serviceType == ServiceType.P ||
                                        fragment.deliveryAddressViewModel.currentProfile()
                                            ?.serviceType == ServiceType.B

                                    // The store-search listener and the profile comparison are
                                    // skipped only when all three hold: serviceType P or B,
                                    // destination user_account and a card on file.
                                    if (isPoAlert && fragment.args.destination == "user_account"
                                        && fragment.deliveryAddressViewModel.accountState.accountProgress?.cardOnFile == true
                                    ) {
                                        fragment.submitAddress(false)
                                    } else {
                                        // Registers PickupCallbackRouter with index 5 and the full
                                        // location list for STORE_SEARCH_REQUEST_KEY results. A
                                        // fragment keeps one listener per key, so each Success
                                        // that reaches here replaces the previous one.
                                        fragment.setFragmentResultListener(
                                            "STORE_SEARCH_REQUEST_KEY",
                                            PickupCallbackRouter(5, fragment, status.locations)::invoke
                                        )
                                        val userInputStreetAddressNewText =
                                            fragment._binding?.addressInput?.text.nullableText()
                                        val currentStreetAddressOnMyProfile = fragment.deliveryAddressViewModel
                                            .currentProfile()?.address
                                        // The street is compared as typed in addressInput against
                                        // the profile address. A match, or bypassProfileCheck,
                                        // submits directly.
                                        if (userInputStreetAddressNewText == currentStreetAddressOnMyProfile ||
                                            fragment.deliveryAddressViewModel.bypassProfileCheck
                                        ) {
                                            fragment.submitAddress(false)
                                        } else {
                                            // Cleared before onServiceLocationsLoaded so that a
                                            // confirmation from an earlier attempt does not carry
                                            // into this changed address.
                                            fragment.deliveryAddressViewModel.cartChangeConfirmed = false
                                            fragment.onServiceLocationsLoaded(serviceLocationData, status.locations)
                                        }
                                    }
                                }
                            }
                            fragment.deliveryAddressViewModel.locationLookupPending = false
                        }
                    }
                }

                // A failed lookup shows the zip-no-service dialog with the pickup message and
                // callback index 4. Unlike Success, it neither saves location data nor touches
                // locationLookupPending.
                ServiceLocationByZipResponse.Error -> {
                    fragment.setProgressVisible(false)
                    AlertServices(fragment.requireActivity()).apply {
                        createErrorDialog(
                            fragment.getString(R.string.zipNoService),
                            fragment.getString(R.string.zipNoServicePickup),
                            positiveButtonClickText = fragment.getString(R.string.includeUnit),
                            negativeButtonText = fragment.getString(R.string.dont_include),
                            negativeButtonClickListener = DeliveryAlertCallback(fragment, 4),
                            isCancelable = true
                        )
                    }
                }
            }
        } else if (switchIndex == 4) {
            // Maps the Boolean login result onto securedLoginStatus, using the SecuredLoginStatus
            // type that the switchIndex 6 branch handles.
            val loggedIn = value as Boolean
            val viewModel = fragment.userViewModel
            if (loggedIn) {
                viewModel.securedLoginStatus.value = SecuredLoginStatus.LOGGED_IN
            } else {
                viewModel.securedLoginStatus.value = SecuredLoginStatus.LOGIN_FAILED
            }
        } else if (switchIndex == 5) {
            val result = value as Bundle
            // getBoolean returns false when the key is absent, so a result without
            // CART_CHANGE_CONFIRMED is treated as a decline and pops back.
            val cartChangeConfirmed = result.getBoolean("CART_CHANGE_CONFIRMED")
            // Stored before resubmitting so the edit Success branch can route on it, for example
            // to checkoutSummaryFragment when the destination is checkout_summary.
            fragment.deliveryAddressViewModel.cartChangeConfirmed = cartChangeConfirmed
            if (cartChangeConfirmed) {
                // The indicator is shown directly through the binding, and only while the binding
                // exists.
                fragment._binding?.progressBar?.progressIndicator?.visibility = View.VISIBLE
                fragment.submitAddress(false)
            } else {
                fragment.popBackStackToDefault()
            }
        } else if (switchIndex == 6) {
            // The cast allows null. Null, or any status other than the two named ones, pops back
            // to userAccountFragment with true.
            when (value as SecuredLoginStatus?) {
                SecuredLoginStatus.LOGGED_IN -> {
                    // A successful login hides the overlay and goes home, while a failed one shows
                    // the overlay and rebuilds the toolbar.
                    fragment._binding?.overlay?.visibility = View.GONE
                    fragment.navigateWithDirections(
                        DeliveryAddressFragmentDirections.actionDeliveryAddressFragmentToHome()
                    )
                }

                SecuredLoginStatus.LOGIN_FAILED -> {
                    fragment._binding?.overlay?.visibility = View.VISIBLE
                    fragment.setupToolbar()
                }

                else -> {
                    fragment.popBackStackTo(R.id.userAccountFragment, true)
                }
            }
        } else {
            // The smart cast makes items available. DryRunStatus values other than DryRunSuccess,
            // and values of any other type, are ignored and not marked handled.
            if (value is DryRunStatus.DryRunSuccess) {
                // Read later by the edit Success branch together with cartChangeConfirmed.
                fragment.deliveryAddressViewModel.dryRunPassed = true
                // A null or empty items list submits the address directly. Otherwise the products
                // built from items are passed with the destination to the cart change screen.
                if (value.items.isNullOrEmpty()) {
                    fragment.submitAddress(false)
                } else {
                    // Progress is shown before navigating away to the cart change screen.
                    fragment._binding?.progressBar?.progressIndicator?.visibility = View.VISIBLE
                    val destination = fragment.args.destination
                    val removedProductsList = DryRunRemovedCartProducts.fromProducts(value.items)
                    val action = DeliveryAddressFragmentDirections
                        .actionDeliveryAddressFragmentToDryRunCartItemChangeFragment(
                            removedProductsList,
                            destination
                        )
                    fragment.navigateWithDirections(action)
                }
                // Marks this success handled after either outcome above, so the same success is
                // not acted on again.
                fragment.deliveryAddressViewModel.dryRunStatus.value = DryRunStatus.DryRunHandled
            }
        }
    }
}
