package com.welvozo.squishedpea.methodselector.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.welvozo.squishedpea.capabilities.BundleReader
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData

internal class StoreLocationResultListener(
    private val fragment: MethodSelectorFragment,
) : (String, Bundle) -> Unit {
    // This version's selectedLocation is the pickup tab's store; results under this key come from
    // the delivery zip search, so its location is the delivery tab's (selectedDeliveryLocation).
    override fun invoke(key: String, bundle: Bundle) {
        // From API 33 the bundle is read through BundleReader. Older releases use the untyped
        // getParcelable with a safe cast, so a value of another type yields null.
        val selectedLocation =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) BundleReader.getSelectedStoreLocation(bundle) as ServiceLocationData?
            else bundle.getParcelable<Parcelable>("SELECTED_STORE_LOCATION") as? ServiceLocationData
        // With no location in the result, nothing changes.
        selectedLocation?.let { locationData ->
            fragment.storeSelected = true
            if (locationData.id != fragment.viewModel.selectedDeliveryLocation.id) {
                fragment.viewModel.selectedDeliveryLocation = locationData
                // A null or empty address name keeps the previous address text, though the
                // selected location is already replaced.
                if (locationData.addressName.isNullOrEmpty().not()) {
                    fragment.viewModel.addressText.value =
                        fragment.viewModel.selectedDeliveryLocation.addressName?.trim()
                }
            }
        }
    }
}
