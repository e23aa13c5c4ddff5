/*
 * Reacts to observed FlyBuy checkout data, with the index choosing the branch: refresh the
 * summary, fill the vehicle selection from saved preferences, open pickup preferences with a list,
 * or hide the progress and go to confirmation when a finish flag arrives. The preferences branch
 * merges three sources, the saved preference, the current FlyBuy customer and the adapters'
 * current selection, before updating the selection text and the adapters.
 */
package com.welvozo.squishedpea.checkout.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeAdapter
import com.welvozo.squishedpea.methodselector.data.dataclass.UserPreferredData
import com.welvozo.squishedpea.utils.FlyBuyHelper
import com.welvozo.squishedpea.utils.extension.orDefault

// Shared observer body for the FlyBuy checkout screen; index selects which one runs.
class FlyBuyCheckoutObserver(
    val fragment: FlyBuyCheckoutFragment,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                fragment.refreshSummary()
            }
            1 -> {
                val preferredData = (value as UserPreferredData?)!!
                val binding = fragment._binding
                // With no view binding, only the summary refresh below runs.
                if (binding != null) {
                    // Reading the lazy view model makes sure it is created
                    fragment.flyBuyViewModel
                    val customer = FlyBuyHelper.getCurrentCustomer()
                    val preferredCarType = preferredData.carType
                    // An empty saved car type falls back to the current customer's, and to an
                    // empty string when there is no customer; the color follows the same rule.
                    val carType = if (preferredCarType.length == 0) {
                        customer?.carType ?: ""
                    } else {
                        preferredCarType
                    }
                    val preferredCarColor = preferredData.carColor
                    val carColor = if (preferredCarColor.length == 0) {
                        customer?.carColor ?: ""
                    } else {
                        preferredCarColor
                    }
                    val carRecyclerView = binding.carRecyclerView
                    val selectedCarType = (carRecyclerView.adapter as FlyBuyCarTypeAdapter).findSelectedCarType()
                    val carColorRecyclerView = binding.carColorRecyclerView
                    val selectedCarColor = (carColorRecyclerView.adapter as FlyBuyCarColorAdapter).findSelectedCarColor()
                    // The selection text is blank only when both saved values are empty and
                    // neither adapter has a selection; customer values alone do not count.
                    if (preferredCarType.length == 0 && preferredCarColor.length == 0 && selectedCarType == null && selectedCarColor == null) {
                        fragment.showSelection("", false, false)
                    } else {
                        val description = fragment.getString(
                            R.string.two_place_holder,
                            carColor.orDefault(selectedCarColor?.name ?: ""),
                            carType.orDefault(selectedCarType?.name ?: "")
                        )
                        fragment.showSelection(description, false, false)
                    }
                    (carRecyclerView.adapter as FlyBuyCarTypeAdapter).selectCarTypeByName(carType, carRecyclerView)
                    (carColorRecyclerView.adapter as FlyBuyCarColorAdapter).selectCarColorByName(carColor, carColorRecyclerView)
                }
                // Runs even when the binding is null, passing the saved phone number.
                fragment.refreshSummary(preferredData.phoneNumber)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val pickerCardList = value as List<Nothing>?
                if (pickerCardList != null) {
                    // A null list is ignored; otherwise it is copied into a new ArrayList for
                    // navigation.
                    fragment.navigateToPickupPreferences(ArrayList(pickerCardList))
                }
            }
            else -> {
                val finished = value as Boolean?
                if (finished != null) {
                    // Any non-null flag, true or false, hides the progress and navigates to
                    // confirmation.
                    fragment._binding?.progressLayout?.visibility = View.GONE
                    fragment.navigateToConfirmation()
                }
            }
        }
    }
}
