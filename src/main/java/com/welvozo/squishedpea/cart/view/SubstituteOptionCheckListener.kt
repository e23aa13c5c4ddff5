/*
 * Handles taps on the two fixed radio options of the substitute selection dialog, and the id picks
 * the option: 0 is best comparable and any other id is do not substitute. A tap on an unchecked
 * option asks the fragment to uncheck every option and then checks itself. It then passes null to
 * selectSubstitute and sets the fragment's three selection flags so that only its own flag is
 * true, and it blanks selectedReplacementId. Every tap, including one on an option that is already
 * checked, then logs an ecommerce analytics event that names the option. The fragment's order,
 * orderStatusViewModel and analyticsData must already be set when a click arrives.
 */
package com.welvozo.squishedpea.cart.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.cart.helper.CartAnalyticsHelper
import com.welvozo.squishedpea.cart.helper.Ecommerce
import com.welvozo.squishedpea.databinding.FragmentSubstituteSelectionDialogBinding

/**
 * binding gives the option views, fragment holds the shared selection state, and id decides which
 * option this instance serves.
 */
class SubstituteOptionCheckListener(
    val binding: FragmentSubstituteSelectionDialogBinding,
    val fragment: SubstituteSelectionDialogFragment,
    val id: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                binding.bestComparableOption.run {
                    // The guard makes a repeat tap on a checked option leave the state alone, so
                    // only the analytics below run again.
                    if (!isChecked) {
                        // Unchecking everything first keeps the options mutually exclusive, and
                        // setting isChecked afterwards leaves only this one on.
                        fragment.uncheckOptions()
                        isChecked = true

                        fragment.selectSubstitute(null)
                        fragment.isBestComparableSelected = true
                        fragment.isDoNotSubstituteSelected = false
                        fragment.isRecommendedSelected = false
                        // SubstituteSelectionCallback later reports this value as the replacement
                        // id when the update result comes back.
                        fragment.selectedReplacementId = ""
                    }
                }
                val category = fragment.getString(R.string.substitute_analytics_feature)
                // A missing order id or item name falls back to an empty string so the event is
                // still logged.
                val orderId = fragment.order.orderId ?: ""
                val serviceType = fragment.orderStatusViewModel.orderState.serviceType()
                val action = fragment.getString(R.string.substitute_analytics_option_selected)
                val optionName = fragment.getString(R.string.substitute_analytics_option_best_comparable)
                val eventCategory = fragment.getString(R.string.substitute_analytics_ecommerce)
                val itemName = fragment.inputBundle?.itemName ?: ""
                val pageName = fragment.analyticsData.substitution.pageName
                // This runs outside the isChecked guard, so it logs on every tap.
                CartAnalyticsHelper.logEcommerce(
                    Ecommerce(
                        category,
                        orderId,
                        serviceType,
                        action,
                        eventCategory = eventCategory,
                        itemName = itemName,
                        pageName = pageName,
                        substitutionOption = optionName
                    )
                )
            }
            else -> {
                // This branch mirrors the best comparable branch, with the roles of the two flags
                // swapped.
                binding.doNotSubstituteOption.run {
                    if (!isChecked) {
                        fragment.uncheckOptions()
                        isChecked = true

                        fragment.selectSubstitute(null)
                        fragment.isDoNotSubstituteSelected = true
                        fragment.isBestComparableSelected = false
                        fragment.isRecommendedSelected = false
                        fragment.selectedReplacementId = ""
                    }
                }
                val category = fragment.getString(R.string.substitute_analytics_feature)
                val orderId = fragment.order.orderId ?: ""
                val serviceType = fragment.orderStatusViewModel.orderState.serviceType()
                val action = fragment.getString(R.string.substitute_analytics_option_selected)
                // Only the option name differs from the event in the best comparable branch.
                val optionName = fragment.getString(R.string.substitute_analytics_option_do_not_substitute)
                val eventCategory = fragment.getString(R.string.substitute_analytics_ecommerce)
                val itemName = fragment.inputBundle?.itemName ?: ""
                val pageName = fragment.analyticsData.substitution.pageName
                CartAnalyticsHelper.logEcommerce(
                    Ecommerce(
                        category,
                        orderId,
                        serviceType,
                        action,
                        eventCategory = eventCategory,
                        itemName = itemName,
                        pageName = pageName,
                        substitutionOption = optionName
                    )
                )
            }
        }
    }
}
