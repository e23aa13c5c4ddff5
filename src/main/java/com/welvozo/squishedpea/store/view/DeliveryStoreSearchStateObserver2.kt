/*
 * Drives the delivery store search screen from two observed streams, and the constructor's
 * argument order alone picks the mode. The (binding, fragment) form gets mode 0 and turns each
 * search state into view visibility and analytics logging. The (fragment, binding) form gets mode
 * 1 and acts on service location lists. Both modes read the fragment's search text, its
 * ortecZipUtility and the screen's views. In mode 1, a single-location result either sets the
 * service location in the method selector view model or preselects and selects the first store
 * row.
 */
package com.welvozo.squishedpea.store.view

import android.view.View
import androidx.core.view.isVisible
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.databinding.FragmentDeliveryStoreSearchBinding
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import com.welvozo.squishedpea.onboarding.helper.OnboardingAnalyticsHelper
import com.welvozo.squishedpea.store.viewmodel.DeliveryStoreSearchViewModel.SearchState
import com.welvozo.squishedpea.utils.toStringOrEmpty

/**
 * Observer handles the different search states (mode 0)
 * and the service locations found for the entered zip code (mode 1).
 * */
class DeliveryStoreSearchStateObserver2 private constructor(
    val mode: Int,
    val binding: FragmentDeliveryStoreSearchBinding,
    val fragment: DeliveryStoreSearchFragment) : Function1<Any?, Unit> {

    /**
     * Binding first gives mode 0, for search states; swapping the argument order below gives mode
     * 1 instead.
     */
    constructor(binding: FragmentDeliveryStoreSearchBinding, fragment: DeliveryStoreSearchFragment) :
        this(0, binding, fragment)

    constructor(fragment: DeliveryStoreSearchFragment, binding: FragmentDeliveryStoreSearchBinding) :
        this(1, binding, fragment)

    /**
     * o must match the mode: a SearchState in mode 0, a nullable location list otherwise.
     */
    override fun invoke(o: Any?) {

        when (mode) {
            0 -> {
                // Any value that is not a SearchState, null included, makes this cast throw.
                val state = o as SearchState

                when (state) {
                    // While loading, only the spinner shows; the ferry header and description are
                    // left as they were.
                    SearchState.PROGRESS -> {
                        binding.rvStoreSearchList.visibility = View.GONE
                        binding.btnSelect.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                        binding.tvStoreSearchNoResult.visibility = View.GONE
                        binding.tvStoreSearchStart.visibility = View.GONE
                        binding.tvShowComplexFerry.layoutFerryService.visibility = View.GONE
                        binding.tvMainland.visibility = View.GONE
                    }
                    // With no results, the message depends on the input. For example, searchText
                    // "" shows the start prompt and hides the no-result text, while "12345" does
                    // the reverse.
                    SearchState.EMPTY -> {
                        binding.rvStoreSearchList.visibility = View.GONE
                        binding.btnSelect.visibility = View.GONE
                        binding.progressBar.visibility = View.GONE
                        binding.tvStoreSearchNoResult.isVisible = fragment.searchText.isNotEmpty()
                        binding.tvStoreSearchStartFerryHeader.visibility = View.GONE
                        binding.tvStoreSearchStartFerryDesc.visibility = View.GONE
                        binding.tvStoreSearchStart.isVisible = fragment.searchText.isEmpty()
                        binding.tvShowComplexFerry.layoutFerryService.visibility = View.GONE
                        binding.tvMainland.visibility = View.GONE

                        // An empty result is logged with a count of 0 and the failure string as
                        // the locator method.
                        OnboardingAnalyticsHelper.logStoreSearchResults(
                            searchInput = fragment.searchText,
                            screenNameFullResults = fragment.title,
                            storeLocatorMethod = fragment.getString(R.string.analytics_result_failure),
                            shortcutMode = fragment.getString(R.string.shortcut_mode_zip),
                            totalCount = 0)
                    }
                    // The list and select button appear here; whether the button can be pressed is
                    // set below.
                    SearchState.FOUND -> {
                        binding.rvStoreSearchList.visibility = View.VISIBLE
                        binding.btnSelect.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        binding.tvStoreSearchNoResult.visibility = View.GONE
                        binding.tvStoreSearchStart.visibility = View.GONE

                        // The complex ferry check runs on the typed text. When it is true, the
                        // ferry layout and mainland text show, and the select button is disabled
                        // and reads "continue". Otherwise both views hide and the button is
                        // enabled with the select store text.
                        val isOrtecZipLayoutVisible = fragment.ortecZipUtility.isComplexFerryZip(fragment.searchText)
                        // !! throws if the fragment's binding is null at this point; the views
                        // below are taken from that binding rather than from this observer's.
                        val currentBinding = fragment._binding!!
                        currentBinding.tvShowComplexFerry.layoutFerryService.isVisible = isOrtecZipLayoutVisible
                        currentBinding.tvMainland.isVisible = isOrtecZipLayoutVisible
                        val ferryPickupMessage = fragment.ortecZipUtility.remoteConfig.ortecComplexFerryPickupMessage
                        currentBinding.tvShowComplexFerry.tvFerryResult.text = ferryPickupMessage
                        currentBinding.btnSelect.isEnabled = !isOrtecZipLayoutVisible
                        // Besides choosing the label, the ferry branch also hides the start prompt
                        // texts.
                        currentBinding.btnSelect.text = if (isOrtecZipLayoutVisible) {
                            currentBinding.tvStoreSearchStartFerryHeader.visibility = View.GONE
                            currentBinding.tvStoreSearchStartFerryDesc.visibility = View.GONE
                            currentBinding.tvStoreSearchStart.visibility = View.GONE
                            fragment.getString(R.string.continue_button_text)
                        } else {
                            fragment.getString(R.string.select_store)
                        }

                        AnalyticsHelper.logScreenView("Choose a Store",
                            DeliveryStoreSearchFragment::class.simpleName.toStringOrEmpty())

                        // The logged count comes from the view model's stores list, not from the
                        // recycler view.
                        OnboardingAnalyticsHelper.logStoreSearchResults(
                            searchInput = fragment.searchText,
                            screenNameFullResults = fragment.title,
                            storeLocatorMethod = fragment.getString(R.string.store_locator_method_delivery),
                            shortcutMode = fragment.getString(R.string.shortcut_mode_zip),
                            totalCount = fragment.deliveryViewModel.stores.size)
                    }
                    // Only the spinner changes here; every other view keeps what the previous
                    // state set.
                    SearchState.ORTECFOUND -> {
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
            else -> {
                // In mode 1, a null list, an empty list or a list of two or more locations selects
                // nothing.
                val list = o as List<GetServiceLocationsQuery.Location?>?

                if (fragment.ortecZipUtility.isOrtecZip(binding.etStoreSearch.text.toStringOrEmpty())) {
                    // Only a one-element list acts, and a null element or null location inside it
                    // is skipped as well.
                    if (list != null && list.isNotEmpty() && list.size == 1) {
                        list.first()?.location?.let { location1 ->
                            val data = ServiceLocationData.fromLocation(location1)
                            // Passes the single location's id and name to the method selector view
                            // model instead of touching the adapter.
                            fragment.methodSelectorViewModel.setServiceLocation(
                                data.serviceLocationId.toStringOrEmpty(), data.serviceLocationName)
                        }
                    }
                } else {
                    if (list != null && list.isNotEmpty() && list.size == 1) {
                        list[0]?.location?.let { location1 ->
                            if (!fragment.ortecZipUtility.isComplexFerryZip(location1.zip ?: "")) {
                                // The first row is marked selected before either branch below
                                // runs.
                                fragment.storesSearchAdapter.selectedPosition = 0
                                val currentBinding = fragment._binding!!
                                // The typed text is checked again: a complex ferry zip there goes
                                // to handleOrtecZipSearch, and anything else selects the location.
                                if (fragment.ortecZipUtility.isComplexFerryZip(
                                        currentBinding.etStoreSearch.text.toStringOrEmpty())) {
                                    fragment.handleOrtecZipSearch()
                                } else {
                                    fragment.selectLocation(location1)
                                }
                            }
                        }
                    }
                    // Runs after every non-Ortec list, null or empty ones too, so the adapter
                    // redraws with the selected position set above.
                    fragment.storesSearchAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
