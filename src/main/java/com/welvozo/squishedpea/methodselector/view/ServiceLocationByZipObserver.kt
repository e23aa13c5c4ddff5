/*
 * Handles the results of the delivery lookup by zip code. In progress shows loading, and an error
 * shows the address-unavailable message. On success, it checks that the chosen delivery address is
 * among the returned locations before selecting delivery service. The street and zip it compares
 * come from the selected delivery location when storeSelected is true, otherwise from the current
 * profile.
 */
package com.welvozo.squishedpea.methodselector.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.methodselector.viewmodel.DeliveryAddressViewModel
import com.welvozo.squishedpea.type.ServiceType

internal class ServiceLocationByZipObserver(
    private val fragment: MethodSelectorFragment,
) : (DeliveryAddressViewModel.ServiceLocationByZipResponse?) -> Unit {
    override fun invoke(response: DeliveryAddressViewModel.ServiceLocationByZipResponse?) {
        if (response == DeliveryAddressViewModel.ServiceLocationByZipResponse.InProgress) {
            MethodSelectorFragment.showLoading(fragment)
            fragment._binding?.prismSearchProgressbar?.visibility = View.VISIBLE
        } else if (response is DeliveryAddressViewModel.ServiceLocationByZipResponse.Success) {
            MethodSelectorFragment.hideLoading(fragment)
            // The pending update is cleared before the address check, so a rejected address also
            // leaves nothing pending.
            fragment.clearPendingUpdate()
            val locations = response.locations
            // A null list, an empty list, or a first location with null details ends handling
            // silently: loading is hidden, but no service is selected and no error is shown, even
            // if later entries would match.
            if (locations != null) {
                val resultStore = locations.firstOrNull()
                val resultStoreAddress = resultStore?.details
                if (resultStoreAddress != null) {
                    // If the profile is null, street and zip are both null; a null entry, or one
                    // with null details, then counts as a match.
                    val profile = fragment.deliveryAddressViewModel.currentProfile()
                    val selectedStreetAddress =
                        if (fragment.storeSelected) {
                            fragment.viewModel.selectedDeliveryLocation.streetAddress
                        } else {
                            profile?.streetAddress
                        }
                    // Values compare with ==, so they must be exactly equal. For example, a
                    // selection of (12 Oak St, 30302) fails against locations (12 Oak St, 30301)
                    // and (9 Elm St, 30302).
                    val selectedZipCode =
                        if (fragment.storeSelected) {
                            fragment.viewModel.selectedDeliveryLocation.zipCode
                        } else {
                            profile?.zipCode
                        }
                    // Street and zip must both match within a single location. Either miss shows
                    // the same error.
                    if (
                        locations.any { l ->
                            l?.details?.streetAddress == selectedStreetAddress &&
                                l?.details?.zipCode == selectedZipCode
                        }
                    ) {
                        if (
                            locations.any { l -> l?.details?.zipCode == selectedZipCode }
                        ) {
                            // Delivery is selected with fragment.selectedAddress, not with the
                            // matched location's details.
                            fragment.viewModel.selectService(
                                ServiceType.D,
                                fragment.selectedAddress,
                                null
                            )
                        } else {
                            MethodSelectorFragment.showError(
                                fragment,
                                R.string.generic_error_title,
                                R.string.delivery_address_is_not_available_for_this_store,
                            )
                        }
                    } else {
                        MethodSelectorFragment.showError(
                            fragment,
                            R.string.generic_error_title,
                            R.string.delivery_address_is_not_available_for_this_store,
                        )
                    }
                }
            }
        } else if (response == DeliveryAddressViewModel.ServiceLocationByZipResponse.Error) {
            // The error message is shown before loading is hidden and the pending update is
            // cleared.
            MethodSelectorFragment.showError(
                fragment,
                R.string.generic_error_title,
                R.string.delivery_address_is_not_available_for_this_store,
            )
            MethodSelectorFragment.hideLoading(fragment)
            fragment.clearPendingUpdate()
        }
    }
}
