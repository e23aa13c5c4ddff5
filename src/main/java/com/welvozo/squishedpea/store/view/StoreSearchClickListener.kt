/*
 * Handles clicks on the store search screen, and clickID, fixed at construction, chooses the
 * action. Ids 0 and 2 both show the location permission rationale. Id 1 hides the keyboard, hands
 * the service type back to the previous screen and pops the back stack. Any other id just pops the
 * back stack.
 */
package com.welvozo.squishedpea.store.view

import android.view.View
import androidx.core.os.bundleOf
import com.welvozo.squishedpea.utils.extension.hideKeyboard
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.extension.setPreviousResult

// setup specific on-click logic for each clickable view.
class StoreSearchClickListener(
    val fragment: StoreSearchFragment,
    val clickID: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (clickID) {

            0 -> {
                fragment.showLocationPermissionRationale()
            }

            // Returns the selected service type to the previous screen and navigates back.
            1 -> {
                fragment.run {
                    hideKeyboard()
                    // The result is set before popping so the previous screen receives it;
                    // StoreSearchResultObserver position 2 uses the same key and bundle.
                    fragment.setPreviousResult(
                        "IsOnboardingStoreSelected", bundleOf("SELECTED_SERVICE_TYPE" to args.serviceType))
                    popBackStackToDefault()
                }
            }

            2 -> {
                fragment.showLocationPermissionRationale()
            }

            else -> {
                fragment.popBackStackToDefault()
            }
        }
    }
}
