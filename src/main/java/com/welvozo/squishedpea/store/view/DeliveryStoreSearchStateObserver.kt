/*
 * Serves as the single observer for several values of the delivery store search screen. Each
 * instance is bound to one actionId, which picks the branch, and the branch casts the untyped
 * value to the type it expects. A value of any other type therefore throws ClassCastException. The
 * branches handle back presses, method-update states, a scanned pickup code, the location
 * permission answer, the loyalty profile and a device location. Several of them end in the same
 * delivery lookup that the click listener uses, and they share the fragment's searchText, binding
 * and view models.
 */
package com.welvozo.squishedpea.store.view

import android.location.Location
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

import com.welvozo.squishedpea.LoyaltyProfileQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.customviews.SoftAskPermissionResult
import com.welvozo.squishedpea.fragment.CartDetails
import com.welvozo.squishedpea.methodselector.data.dataclass.DryRunRemovedCartProducts
import com.welvozo.squishedpea.methodselector.view.MethodSelectorDialog
import com.welvozo.squishedpea.methodselector.view.MethodSelectorScreenFragmentDirections
import com.welvozo.squishedpea.methodselector.viewmodel.MethodSelectorViewModel
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.toTrimmedString
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.extension.truncateZipCode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Handles observed values and callbacks of the delivery store search screen, chosen by [actionId]. */
class DeliveryStoreSearchStateObserver(private val fragment: DeliveryStoreSearchFragment, private val actionId: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (actionId) {
            1 -> {
                // Only the type is checked here; the back press reports the chosen service type
                // back through the fragment.
                value as OnBackPressedCallback
                fragment.sendServiceTypeResult()
            }
            2 -> {
                value as CartDetails?
            }
            3 -> {
                value as MethodSelectorViewModel.UpdateMethodState

                val updateMethodState = value
                when (updateMethodState) {
                    is MethodSelectorViewModel.UpdateMethodState.MethodUpdateInProgress -> {
                        // Only the in-progress state shows the bar, and each of the other three
                        // states hides it first.
                        fragment.binding.progressBar.visibility = View.VISIBLE
                    }

                    is MethodSelectorViewModel.UpdateMethodState.MethodUpdateSuccess -> {
                        fragment.hideProgressBar()
                        val currentDestination = fragment.findNavController().currentBackStackEntry?.destination
                        // Coming from the list category detail screen, the back stack is popped to
                        // myListFragment, which stays because inclusive is false. The home deep
                        // link then opens, and the return skips the store-type routing below.
                        if (currentDestination != null && currentDestination.id == R.id.myListCategoryDetailFragment) {
                            fragment.findNavController().popBackStack(R.id.myListFragment, false)
                            fragment.navigateToUri(DeeplinkConstant.homeUri(), null)
                            return
                        }
                        // The stored search type is compared in order with three string resources,
                        // and the first match picks which search screen to navigate to.
                        val storeType = fragment.memStore.get("ORTEC_STORE_SEARCH").toTrimmedString()
                        when {
                            storeType == fragment.getString(2132019040) -> {
                                fragment.navigateIfCurrentDestination(R.id.storeSearchScreen, null)
                            }

                            storeType == fragment.getString(R.string.ortec_store_search_cart) -> {
                                fragment.navigateIfCurrentDestination(R.id.deliveryStoreSearchFragment, null)
                            }

                            storeType == fragment.getString(2132019041) -> {
                                fragment.navigateIfCurrentDestination(R.id.shippingStoreSearchFragment, null)
                            }

                            else -> {
                                // Any unmatched value, including an empty one, falls back to the
                                // default back stack.
                                fragment.popBackStackToDefault()
                            }
                        }
                    }

                    is MethodSelectorViewModel.UpdateMethodState.MethodUpdateError -> {
                        fragment.hideProgressBar()
                        // titleRes is required, while a missing messageRes gives the dialog an
                        // empty body.
                        val message = fragment.getString(updateMethodState.titleRes)
                        MethodSelectorDialog(
                            message,
                            updateMethodState.messageRes?.let { fragment.getString(it) }.orEmpty(),
                        ).show(fragment.childFragmentManager, "AlertDialog")
                    }

                    is MethodSelectorViewModel.UpdateMethodState.MethodUpdateDryRunCartChange -> {
                        fragment.hideProgressBar()
                        // The removed products are converted and passed to the screen that lists
                        // what the method change would drop from the cart.
                        fragment.navigateWithDirections(
                            MethodSelectorScreenFragmentDirections.actionToDryRunRemovedCartProducts(
                                DryRunRemovedCartProducts.from(updateMethodState.removedProducts)
                            ),
                        )
                    }
                }
            }
            4 -> {
                val storeSearchPickUpBarCode = value as String?
                storeSearchPickUpBarCode?.let {
                    // A null or empty code is skipped, so nothing is filled in or fetched.
                    if(storeSearchPickUpBarCode.isNotEmpty()){
                        fragment.binding.searchEditText.setText(storeSearchPickUpBarCode.toTrimmedString())
                        fragment.getDeliveryViewModel().fetchServiceLocations(
                            storeSearchPickUpBarCode,
                            "D",
                            fragment.ortecZipUtility.isFerryZip(storeSearchPickUpBarCode),
                        )
                        // Clearing the stored code makes the observer run again with null, which
                        // the let above skips, so the same code is not looked up twice.
                        fragment.storeSearchViewModelLazy.value.storeSearchPickUpBarCode.value = null
                    }
                }
            }
            5 -> {
                val softAskPermissionResult = value as SoftAskPermissionResult

                // The permission answer can arrive after the fragment has detached, so nothing
                // runs unless it is still added and has a context.
                if (fragment.isAdded && fragment.context != null) {
                    if (softAskPermissionResult == SoftAskPermissionResult.ACCEPTED) {
                        fragment.requestLastLocation()
                    } else {
                        // Any answer other than ACCEPTED is logged as a denied location
                        // permission.
                        AnalyticsHelper.logLocationPermission(false)
                    }
                }
            }
            6 -> {
                value as LoyaltyProfileQuery.Data?
                fragment.apply {
                    // A missing profile, address or zip makes the chain null, and a null result
                    // leaves the field untouched.
                    val loyaltyZip = truncateZipCode(value?.loyaltyProfile?.address?.zipCode)
                    if (loyaltyZip != null) {
                        binding.searchEditText.setText(loyaltyZip)
                        searchText = loyaltyZip
                        title = getString(R.string.lbl_search_a_new_address)
                        // A ferry zip switches to ferry mode without a lookup; any other zip is
                        // fetched with type "D" and false as the ferry flag.
                        if (fragment.ortecZipUtility.isFerryZip(searchText)) {
                            fragment.showFerryMode()
                        } else {
                            fragment.getDeliveryViewModel().fetchServiceLocations(
                                searchText,
                                "D",
                                fragment.ortecZipUtility.isFerryZip(searchText),
                            )
                        }
                    }
                }
            }
            else -> {
                val location = value as Location?
                location?.let {
                    // A new scope on the IO dispatcher is created for each location, so
                    // applyZipCodeFromLocation runs off the main thread; a null location launches
                    // nothing.
                    CoroutineScope(Dispatchers.IO).launch {
                        fragment.applyZipCodeFromLocation(it)
                    }
                }
            }
        }
    }
}
