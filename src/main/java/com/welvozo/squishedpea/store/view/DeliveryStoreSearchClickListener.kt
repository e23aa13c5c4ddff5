/*
 * Handles every button of the delivery store search screen in one listener, where each instance is
 * bound to one actionId and onClick branches on it. Action 0 runs a search from the trimmed text
 * in the search field. It writes searchText and title on the fragment, then shows ferry mode,
 * resets the screen, or asks the delivery view model for service locations with type "D". Action 1
 * repeats that lookup with "P" and logs the pickup choice, and action 2 navigates to the store
 * search with the typed zip. Any other id commits a selection: mainland service for a mainland
 * zip, otherwise the store at the adapter's selected position.
 */
package com.welvozo.squishedpea.store.view

import android.view.View

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.databinding.FragmentDeliveryStoreSearchBinding
import com.welvozo.squishedpea.utils.toTrimmedString
import com.welvozo.squishedpea.utils.extension.hideKeyboard
import com.welvozo.squishedpea.utils.extension.isValidIndexIn
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

/** Click listener for the delivery store search screen, chosen by [actionId]. */
class DeliveryStoreSearchClickListener(
    private val fragment: DeliveryStoreSearchFragment,
    private val binding: FragmentDeliveryStoreSearchBinding,
    private val actionId: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                binding.run {
                    // The trimmed text is stored on the fragment first, and the empty check below
                    // reads this stored value, so input of only spaces counts as empty.
                    fragment.searchText = searchEditText.text.toTrimmedString()
                    fragment.title = fragment.getString(R.string.lbl_search_a_new_address)
                    fragment.hideKeyboard()
                    if (fragment.searchText.isNotEmpty()) {
                        // This will hide/show the ferry view if the entered zip code matches ortec ferry list
                        if (fragment.ortecZipUtility.isFerryZip(searchEditText.text.toTrimmedString())) {
                            fragment.showFerryMode()
                        } else {
                            // This undoes the ferry layout before results load: the list is shown
                            // and the three ferry-only views are hidden.
                            rvStoreSearchList.visibility = View.VISIBLE
                            tvStoreSearchStartFerryHeader.visibility = View.GONE
                            tvStoreSearchStartFerryDesc.visibility = View.GONE
                            btnContinueWithPickup.visibility = View.GONE
                            // The third argument runs isFerryZip again on the same text, and in
                            // this branch that check has just returned false.
                            fragment.getDeliveryViewModel().fetchServiceLocations(
                                searchEditText.text.toTrimmedString(),
                                "D",
                                fragment.ortecZipUtility.isFerryZip(searchEditText.text.toTrimmedString()),
                            )
                        }
                    } else {
                        // With empty input no lookup is made and the fragment restores its
                        // starting state.
                        fragment.resetViewState()
                    }
                }
            }
            1 -> {
                // This is the same lookup as action 0 with type "P", but without the empty or
                // ferry checks, so the field's text goes to the view model as is.
                fragment.getDeliveryViewModel().fetchServiceLocations(
                    binding.searchEditText.text.toTrimmedString(),
                    "P",
                    fragment.ortecZipUtility.isFerryZip(binding.searchEditText.text.toTrimmedString())
                )
                AnalyticsHelper.logClick(
                    action = "confirm ferry pickup",
                    label = "Continue with Pickup",
                    siteLocation = "select a method - pickup",
                    siteSection = "Ferry Order Update"
                )
            }
            2 -> {
                val locationWithoutSch = "P"
                val zipCode = binding.searchEditText.text.toTrimmedString()
                // No lookup happens here. The typed zip and the "P" type are handed to the store
                // search screen, and the arguments must stay in the order the generated Directions
                // constructor declares.
                fragment.navigateWithDirections(
                    DeliveryStoreSearchFragmentDirections.ActionDeliveryStoreSearchFragmentToStoreSearch(
                        locationWithoutSch,
                        zipCode,
                        "checkout_review",
                        true,
                        false,
                        false,
                    ),
                )
                AnalyticsHelper.logClick(
                    action = "",
                    label = "Change to Pickup",
                    siteLocation = "Select a Method - Delivery",
                    siteSection = "Choose a Store",
                )
            }
            else -> {
                // A mainland zip takes precedence, so any row selected in the list is ignored in
                // that case.
                if (fragment.ortecZipUtility.isMainlandZip(binding.searchEditText.text.toTrimmedString())) {
                    fragment.selectMainlandService()
                } else {
                    val adapter = fragment.storesSearchAdapter
                    val storeList = adapter.storeList
                    // The position is bounds-checked against storeList, so an out-of-range
                    // position yields null instead of throwing.
                    val selected = if (adapter.selectedPosition.isValidIndexIn(storeList)) {
                        storeList[adapter.selectedPosition]
                    } else {
                        null
                    }
                    // With no valid selection or a null location, the click does nothing.
                    selected?.location?.let { fragment.selectStore(it) }
                }
            }
        }
    }
}
