/*
 * Handles values from the store search screen's observed streams, and position, fixed at
 * construction, decides how each value is cast and used. The positions cover the permission
 * soft-ask result, back press, store list loads, the last known location, web page requests and,
 * for any other position, the loyalty profile. Each branch acts on the fragment: it navigates,
 * reads location, refreshes the adapter, fills the zip field or starts a search in
 * storeSearchViewModel.
 */
package com.welvozo.squishedpea.store.view

import android.location.Location
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.welvozo.squishedpea.LoyaltyProfileQuery
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.customviews.SoftAskPermissionResult
import com.welvozo.squishedpea.fragment.CartDetails
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.extension.setPreviousResult
import com.welvozo.squishedpea.utils.extension.truncateZipCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoreSearchResultObserver(val fragment: StoreSearchFragment,
                                val position: Int)
    : (Any?) -> Unit {

    override fun invoke(it: Any?) {

        when (position) {
            0 -> {
                it as CartDetails?
            }
            1 -> {
                // result of the location permission soft ask.
                val result = it as SoftAskPermissionResult
                // A result that arrives when the fragment is no longer added, or has no context,
                // neither reads the location nor logs anything.
                if (fragment.isAdded && fragment.context != null) {
                    if (result == SoftAskPermissionResult.ACCEPTED) {
                        fragment.getZipCodeFromLocation()
                        AnalyticsHelper.logLocationPermission(true)
                    } else {
                        AnalyticsHelper.logLocationPermission(false)
                    }
                }
            }
            2 -> {
                // back press: returns the selected service type to the previous screen.
                it as OnBackPressedCallback
                fragment.run {
                    // The result is set before popping so the previous screen sees it;
                    // StoreSearchClickListener id 1 uses the same key and bundle.
                    setPreviousResult("IsOnboardingStoreSelected", bundleOf("SELECTED_SERVICE_TYPE" to args.serviceType))

                    popBackStackToDefault()
                }
            }
            // The list itself is not read; the adapter redraws from its own data, and a null
            // adapter is skipped.
            3 -> {
                // result to load stores
                it as List<*>?
                // Refreshes the list with the view model's stores.
                fragment.searchAdapter?.notifyDataSetChanged()
            }

            4 -> {
                // result to getAddress from lastKnownLocation.
                val location = it as Location?

                if (location != null) {
                    // The zip lookup runs on Dispatchers.Default in a new scope; a null location
                    // starts nothing.
                    CoroutineScope(Dispatchers.Default).launch {
                        fragment.updateZipCodeFromLocation(location)
                    }
                }
            }

            5 -> {
                // result to open url in WebView.
                val (title, url) = it as Pair<String, String>
                // The pair is read as (title, url) in that order when building the web view deep
                // link.
                fragment.navigateToUri(DeeplinkConstant.globalWebViewUri(title, url), null)
            }

            else -> { // Note the block, DEFAULT-CASE
                // If the profile, address or zip is missing and truncateZipCode yields null, the
                // search runs with an empty zip and the field stays unchanged.
                val data = it as LoyaltyProfileQuery.Data?
                val zipCode = data?.loyaltyProfile?.address?.zip.truncateZipCode()
                if (zipCode != null) {
                    // The field is filled only while a binding exists, but the search below starts
                    // either way.
                    fragment._binding?.let { binding ->
                        binding.addressEditText.setText(zipCode)
                    }
                    fragment.storeSearchViewModel.searchStores(fragment.args.serviceType, zipCode)
                } else {
                    fragment.storeSearchViewModel.searchStores(fragment.args.serviceType, "")
                }
            }
        }
    }
}
