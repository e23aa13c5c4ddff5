/*
 * Applies each observed value for the charity donations screen to the fragment, with the case
 * index choosing the stream it handles: total points, balance points, the donation-choice spinner,
 * CMS content, or the redeem result. Values arrive untyped and each case casts them, so a value of
 * the wrong type throws. Case 1 stores the balance on the view model, and the redeem-success
 * branch later shows it, sends it as a fragment result and passes it to the success screen. Views
 * are reached through the nullable binding, so updates that arrive after the view is gone are
 * skipped.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.rewards.data.SpinnerItem
import com.welvozo.squishedpea.rewards.viewmodel.CharityDonationsViewModel
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.formatText
import com.welvozo.squishedpea.view.MainActivity

class CharityDonationsObserver(
    private val fragment: CharityDonationsFragment,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {

        when (caseIndex) {
            0 -> {
                // A null value is shown as the text null.
                fragment._binding?.totalPointsText?.text = p1.toString()
            }

            1 -> {
                // A null value casts to a null Int, but any other non-Int value throws here.
                fragment._binding?.balancePointsText?.text =
                    fragment.getString(R.string.number_points, p1 as Int?)

                // Stored for the redeem branch below, which reads it back as the new total and as
                // the points it reports.
                fragment.viewModel.balancePoints = p1 as Int?
            }

            2 -> {
                val spinnerItems = p1 as List<SpinnerItem>

                // Selects the last entry, so three items select position 2; an empty list gives
                // -1.
                val initialPosition = spinnerItems.size - 1

                fragment.spinnerItemList = spinnerItems

                fragment.itemsDropdownSpinner.run {
                    clear()
                    addAll(spinnerItems.mapNotNull { it.label })
                }

                // The adapter is told to refresh only after the dropdown list has been refilled.
                fragment.adapterSpinner.notifyDataSetChanged()

                fragment._binding?.spinner?.setSelection(initialPosition)
            }

            3 -> {
                when (val status = p1 as CharityDonationsViewModel.ResponseCmsContentsInCharityDonationStatus) {
                    CharityDonationsViewModel.ResponseCmsContentsInCharityDonationStatus.InProgress -> {
                        fragment._binding?.progressBarLayout?.progressBar?.visibility = View.VISIBLE
                    }

                    is CharityDonationsViewModel.ResponseCmsContentsInCharityDonationStatus.Success -> {
                        fragment._binding?.also { binding ->

                            status.result.data?.forEachIndexed { index, item ->
                                if (item?.key == "charity_description") {
                                    // Each matching entry is looked up again by its index in the
                                    // same list, and its value is turned into text for the
                                    // description.
                                    status.result.data?.get(index)?.value.toString().also {
                                        binding.charityDescription.text = it
                                    }
                                } else if (item?.key == "charity_img") {
                                    // Glide is bound to the activity's lifecycle and shows the
                                    // placeholder both while loading and when the load fails.
                                    Glide.with(fragment.requireActivity())
                                        .load(status.result.data?.get(index)?.value)
                                        .placeholder(R.drawable.ic_placeholder_24_default)
                                        .error(R.drawable.ic_placeholder_24_default)
                                        .into(binding.charityImage)
                                }
                            }

                            // The spinner is hidden only after every entry has been checked, and
                            // keys other than the two above are ignored.
                            binding.progressBarLayout.progressBar.visibility = View.GONE
                        }
                    }

                    CharityDonationsViewModel.ResponseCmsContentsInCharityDonationStatus.Failure -> {
                        fragment._binding?.progressBarLayout?.progressBar?.visibility = View.GONE
                    }

                }

            }

            else -> {
                // Reached for every case index outside 0 to 3.
                when (p1 as CharityDonationsViewModel.ResponseRedeemStatus) {
                    CharityDonationsViewModel.ResponseRedeemStatus.Success -> {
                        fragment._binding?.progressBarLayout?.progressBar?.visibility = View.GONE

                        // Shows the balance that case 1 stored, so the total now matches the
                        // balance after redeeming.
                        fragment._binding?.totalPointsText?.text = fragment.viewModel.balancePoints.toString()

                        val isoCode =
                            formatText(fragment.viewModel.selectedSpinnerItem?.value)

                        // When no balance has been stored, this block is skipped: there is no
                        // update, no result and no navigation, but the lines after it still run.
                        fragment.viewModel.balancePoints?.toInt()?.let { balPoints ->
                            fragment.viewModel.updateBalancePoints(balPoints)

                            // Hands the new balance to any listener registered for this key on the
                            // fragment manager.
                            fragment.setFragmentResult(
                                "BALANCE_POINTS_SUCCESS_RESULT",
                                bundleOf("BALANCE_POINTS" to balPoints)
                            )


                            // The flow from this screen's own arguments is passed on unchanged,
                            // along with the balance and the formatted code of the selected
                            // choice.
                            fragment.navigateWithDirections(CharityDonationsFragmentDirections.ActionToCharityDonationsRedeemSuccess(
                                (fragment.navArgsLazy.value as CharityDonationsFragmentArgs).flow,
                                balPoints,
                                isoCode
                            ))
                        }

                        // Set even when the balance was null and no navigation took place.
                        fragment.viewModel.redeemSuccess = true

                        fragment.reportSelection("success")
                    }

                    CharityDonationsViewModel.ResponseRedeemStatus.InProgress -> {
                        fragment._binding?.progressBarLayout?.progressBar?.visibility = View.VISIBLE
                    }

                    CharityDonationsViewModel.ResponseRedeemStatus.Failure -> {
                        fragment._binding?.progressBarLayout?.progressBar?.visibility = View.GONE

                        (fragment.activity as MainActivity).showMessage(fragment.getString(R.string.msg_tech_difficulties))

                        // The failure is reported only after the progress bar has been hidden and
                        // the message shown.
                        fragment.reportSelection("fail")
                    }
                }

            }
        }

    }

}
