/*
 * Reacts to store search view-model states for a StoreSearchFragment as one (Any?) -> Unit
 * function, with mode fixed at construction deciding which state type each value is cast to.
 * Update-method states hide the loader and then navigate onward, show an error dialog or finish
 * onboarding. Search states switch the visibility of the result list, empty text and loader, and
 * report search outcomes to OnboardingAnalyticsHelper. On SELECTED it converts the view model's
 * selected location into ServiceLocationData, stores it in the previous back stack entry's saved
 * state and pops back. viewType, compared against destination ids, picks between onboarding and
 * regular paths.
 */
package com.welvozo.squishedpea.store.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import com.welvozo.squishedpea.onboarding.helper.OnboardingAnalyticsHelper
import com.welvozo.squishedpea.payment.view.DialogButtonListener
import com.welvozo.squishedpea.store.viewmodel.StoreSearchViewModel
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.safeString
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

/**
 * Holds no state of its own: every handler works through fragment, so the fragment's view model,
 * arguments and shared preferences must be ready whenever a state arrives.
 */
class StoreSearchStateObserver(
    private val fragment: StoreSearchFragment,
    private val viewType: Int,
    private val mode: Int,
) :
    (Any?) -> Unit {

    // Mode 0 observes method updates, any other mode observes the search state.
    override fun invoke(state: Any?) {
        // The cast is unchecked at compile time, so a null or a value of the other state type
        // throws at runtime instead of being ignored.
        when (mode) {
            0 -> onUpdateMethodChanged(state as StoreSearchViewModel.UpdateMethodState)
            else -> onChanged(state as StoreSearchViewModel.SearchState)
        }
    }

    private fun onUpdateMethodChanged(state: StoreSearchViewModel.UpdateMethodState) {
        when (state) {
            is StoreSearchViewModel.UpdateMethodState.Updated -> {
                // Every branch hides the loader first, and the safe calls make this do nothing
                // when _binding is null.
                fragment._binding?.progressBarContentLoader?.progressBar?.visibility = View.GONE
                // A match takes the guarded navigateIfCurrentDestination route, while any other
                // viewType fires a fixed action directly.
                if (viewType == 2131362679) {
                    fragment.navigateIfCurrentDestination(2131362614, null)
                } else {
                    fragment.navigateWithDirections(ActionOnlyNavDirections(2131362076))
                }
            }
            is StoreSearchViewModel.UpdateMethodState.MethodUpdateError -> {
                fragment._binding?.progressBarContentLoader?.progressBar?.visibility = View.GONE
                val titleResId = state.titleResId
                // requireActivity throws if the fragment is no longer attached when the error
                // state arrives.
                val builder = AlertDialog.Builder(fragment.requireActivity())
                builder.setMessage(state.message)
                builder.setTitle(titleResId)
                builder.setPositiveButton(R.string.ok, DialogButtonListener(5))
                builder.create().show()
            }
            is StoreSearchViewModel.UpdateMethodState.CHANGED -> {
                fragment._binding?.progressBarContentLoader?.progressBar?.visibility = View.GONE
                // Outside the two onboarding screens the change just moves on; inside them it
                // records the store for analytics, marks the onboarding store as chosen and leaves
                // onboarding.
                if (viewType != R.id.onboardingGroceryStoreSearchFragment && viewType != R.id.onboardingSectionGroceryStoreSearchFragment) {
                    fragment.navigateIfCurrentDestination(2131362614, null)
                } else {
                    AnalyticsHelper.setUserStore(
                        fragment.getStoreSearchViewModel().sessionInfo.serviceLocationId.safeString()
                    )
                    fragment.sharedPreferences.edit().putBoolean("IsOnboardingStoreSelected", true).apply()
                    // Pops back to a fixed destination while keeping it, before opening the
                    // onboarding-completed deep link, so the link lands on top of that entry
                    // rather than on the search screen.
                    fragment.findNavController().popBackStack(2131364331, false)
                    fragment.navigateToUri(DeeplinkConstant.getOnboardingCompletedDeeplink(), null)
                }
            }
        }
    }

    private fun onChanged(state: StoreSearchViewModel.SearchState) {
        when (state) {
            StoreSearchViewModel.SearchState.FOUND -> {
                fragment._binding?.let {
                    it.searchResultList.visibility = View.VISIBLE
                    it.progressBarContentLoader.progressBar.visibility = View.GONE
                    it.tvStoreSearchNoResult.visibility = View.GONE
                }
                val zip = fragment.lastZipCode
                val text = fragment.hintText
                val found = fragment.getString(R.string.event_outcome_found)
                val sortedList = fragment.getStoreSearchViewModel().getSortedList().size

                // FOUND and EMPTY send the same trigger string and differ only in outcome text and
                // result count, which here is the size of the sorted list.
                OnboardingAnalyticsHelper.trackSearch(
                    zip,
                    text,
                    found,
                    fragment.getString(R.string.one_zip),
                    sortedList
                )
            }
            StoreSearchViewModel.SearchState.EMPTY -> {
                fragment._binding?.let {
                    it.progressBarContentLoader.progressBar.visibility = View.GONE
                    it.searchResultList.visibility = View.GONE
                    it.tvStoreSearchNoResult.visibility = View.VISIBLE
                }
                val zip = fragment.lastZipCode
                val text = fragment.hintText
                // EMPTY reports zero results without asking the view model.
                val sortedList = 0
                val notFound = fragment.getString(R.string.event_outcome_not_found)
                val resultTrigger = fragment.getString(R.string.one_zip)

                OnboardingAnalyticsHelper.trackSearch(
                    zip,
                    text,
                    notFound,
                    resultTrigger,
                    sortedList
                )
            }
            StoreSearchViewModel.SearchState.PROGRESS -> {
                fragment._binding?.let {
                    it.searchResultList.visibility = View.GONE
                    it.tvStoreSearchNoResult.visibility = View.GONE
                    // PROGRESS hides both the list and the no-result text so only the loader shows
                    // while a search runs.
                    it.progressBarContentLoader.progressBar.visibility = View.VISIBLE
                }
            }
            StoreSearchViewModel.SearchState.SELECTED -> {
                val serviceLocationViewModel: GetServiceLocationsQuery.Location? =
                    fragment.getStoreSearchViewModel().selectedLocationMutableLiveData.value
                // A null LiveData value or a null inner location falls through to an empty
                // ServiceLocationData(), which is still handed back.
                val location = serviceLocationViewModel?.location
                val serviceLocationData =
                    if (location != null) {
                        ServiceLocationData(
                            location.id,
                            location.pickupLocationId,
                            location.name,
                            location.address,
                            location.city,
                            location.state,
                            location.zip,
                            location.pickupSiblingEnabled,
                            location.pickupSiblingSite?.rawValue,
                            location.site?.rawValue,
                            location.active,
                            location.storeNumber,
                            location.serviceType,
                        )
                    } else {
                        ServiceLocationData()
                    }

                if (viewType == R.id.onboardingGroceryStoreSearchFragment || viewType == R.id.onboardingSectionGroceryStoreSearchFragment) {
                    fragment.sharedPreferences.edit().putBoolean("IsOnboardingStoreSelected", true).apply()
                }

                // Only serviceCode "P" stores under the pickup key, and every other value goes to
                // the in-store key, so the caller must read the matching one.
                val key =
                    if (fragment.getArgs().serviceCode == "P") "PickupLocationData" else "InstoreLocationData"

                // The result goes to the screen below this one; if there is no previous entry
                // nothing is stored, but the pop still happens.
                fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    key,
                    serviceLocationData
                )
                fragment.popBackStackToDefault()
            }
            StoreSearchViewModel.SearchState.CHECKOUT -> {
                // CHECKOUT only shows the loader and leaves the list and empty-text visibility as
                // they were.
                fragment._binding?.progressBarContentLoader?.progressBar?.visibility = View.VISIBLE
            }
        }
    }

}
