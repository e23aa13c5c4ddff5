/*
 * Serves the special offers screen both as a LiveData Observer and as a plain one-argument
 * function, with onChanged forwarding to invoke. Type 0 takes a SpecialOfferResult and maps it to
 * the progress bar's visibility. Loading shows the bar, Success fills the adapter and both count
 * texts before hiding it, and NullOrEmpty hides it. Any other type takes a nullable Int credit
 * amount, stores it in the adapter, shows it in the info text and redraws all rows. View access
 * goes through the nullable _binding, so text updates are skipped once the binding is gone, while
 * adapter updates still happen.
 */
package com.welvozo.squishedpea.rewards.view

import androidx.lifecycle.Observer
import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.rewards.viewmodel.SpecialOffersViewModel

// type 0 observes the special offer list state, any other type observes the credit amount
class SpecialOfferStateObserver(
    private val fragment: SpecialOfferFragment,
    private val type: Int
) : (Any?) -> Unit, Observer<Any?> {
    /** Observed values are handled as [invoke] handles them. */
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The when below is used as a value with no else branch, so these three cases
                // cover every SpecialOfferResult.
                val specialOfferAndLoadingDataState = value as SpecialOffersViewModel.SpecialOfferResult

                fragment._binding?.progressBarGroup?.progressBar?.visibility =
                    when (specialOfferAndLoadingDataState) {
                        SpecialOffersViewModel.SpecialOfferResult.Loading -> View.VISIBLE
                        is SpecialOffersViewModel.SpecialOfferResult.Success -> {
                            val rewardsLoyaltyOfferData = specialOfferAndLoadingDataState.data
                            // The adapter gets the new list even when the binding is null, because
                            // this call does not go through _binding.
                            fragment.specialOffersAdapter.setData(rewardsLoyaltyOfferData)
                            fragment._binding?.apply {
                                // A size of exactly 1 picks the
                                // value_special_offer_available_percentage string; any other size,
                                // including 0, picks value_special_offer_available_count, and both
                                // text views always receive the same text.
                                if (rewardsLoyaltyOfferData.size == 1) {
                                    tvSpecialOfferAvailablePercentage.text = fragment.getString(
                                        R.string.value_special_offer_available_percentage,
                                        rewardsLoyaltyOfferData.size
                                    )
                                    tvOfferAvailableCount.text = fragment.getString(
                                        R.string.value_special_offer_available_percentage,
                                        rewardsLoyaltyOfferData.size
                                    )
                                } else {
                                    tvSpecialOfferAvailablePercentage.text = fragment.getString(
                                        R.string.value_special_offer_available_count,
                                        rewardsLoyaltyOfferData.size
                                    )
                                    tvOfferAvailableCount.text = fragment.getString(
                                        R.string.value_special_offer_available_count,
                                        rewardsLoyaltyOfferData.size
                                    )
                                }
                            }
                            // After the list and texts are updated, Success resolves to GONE,
                            // hiding the progress bar.
                            View.GONE
                        }
                        SpecialOffersViewModel.SpecialOfferResult.NullOrEmpty -> View.GONE
                    }
            }
            else -> {
                (value as Int?)?.let { creditAmount ->
                    fragment.specialOffersAdapter.creditAmount = creditAmount
                    // The credit is shown as its plain integer text, for example 25 becomes "25".
                    fragment._binding?.specialOffersInfo?.tvCreditAmount?.text = creditAmount.toString()
                    // A full dataset refresh makes every visible row rebind with the new
                    // creditAmount; a null value skips this whole block through let.
                    fragment.specialOffersAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
