/*
 * Handles rewards, donation list and amount updates for CharityDonationFragment, both as a direct
 * callback and as a LiveData Observer, with type choosing the handler. Type 0 shows progress while
 * loading. On success with a nonzero balance it stores the balance and builds the donation items;
 * a zero balance or a failure sends the user to the earn screen. Type 1 refills the two spinner
 * string lists and selects the last entry, and other types show the donation amount.
 */
package com.welvozo.squishedpea.rewards.view

import androidx.lifecycle.Observer
import androidx.core.view.isVisible
import com.welvozo.squishedpea.rewards.data.DonateRewardsSpinnerItem
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import com.welvozo.squishedpea.utils.extension.formatDecimal
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

// Shared one-argument callback of CharityDonationFragment; type selects the callback.
class CharityDonationCallback(val fragment: CharityDonationFragment, val type: Int) :
    (Any?) -> Unit, Observer<Any?> {
    /** Observed values are handled as [invoke] handles them. */
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(
        value: Any?
    ) {
        with(fragment) {
            when (type) {
                0 -> {
                    val rewardsInfoState = value as RewardsViewModel.RewardsInfoState
                    // The bar is visible only in Loading and is hidden for every other state.
                    _binding?.progressBarLayout?.progressBar?.isVisible = rewardsInfoState == RewardsViewModel.RewardsInfoState.Loading
                    when (rewardsInfoState) {
                        is RewardsViewModel.RewardsInfoState.SUCCESS -> {
                            val availableRewards = rewardsViewModel.getAvailableRewards(rewardsInfoState.info.balances)

                            // An exact 0.0 balance leaves nothing to donate, so the fragment moves
                            // to the earn screen instead of building items.
                            if(availableRewards == 0.0){
                                navigateWithDirections(CharityDonationFragmentDirections.actionCharityToEarn())
                            }else{
                                donationViewModel.availableRewards = availableRewards
                                setupDonationItems()
                            }
                        }
                        is RewardsViewModel.RewardsInfoState.FAILURE -> {
                            navigateWithDirections(CharityDonationFragmentDirections.actionCharityToEarn())
                        }
                        else -> {}
                    }
                }
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    val items = value as List<DonateRewardsSpinnerItem>
                    spinnerItemList = items
                    // Size minus one is the last entry, e.g. index 2 for three items.
                    val lastIndex = items.size - 1
                    itemsDropdownSpinner.clear()
                    // Both string lists are rebuilt in the same order from items, so each index
                    // matches the same entry in spinnerItemList.
                    itemsDropdownSpinner.addAll(items.map { it.dropdownText })
                    itemsSpinner.clear()
                    itemsSpinner.addAll(items.map { it.text })
                    // The adapter is notified after both lists change and before the selection is
                    // set.
                    adapterSpinner.notifyDataSetChanged()
                    _binding?.spinnerDonation?.setSelection(lastIndex)
                }
                else -> {
                    // The amount is shown after a dollar sign, in formatDecimal's format.
                    val amount = value as Double?
                    _binding?.tvDonationAmount?.text = "$" + amount!!.formatDecimal()
                }
            }
        }
    }

}
