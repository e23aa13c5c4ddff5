/*
 * Handles the two buttons of the redeem confirmation dialog that CharityDonationsClickListener
 * opens. Both paths dismiss the shared dialog first. Cancel logs an event carrying the selected
 * item's amount and points. Redeem sends the selected item's points to viewModel.redeemPoints, or
 * records a failed tracking call when nothing is selected.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper

// type 0 is the cancel button, any other type the redeem button
class CharityRedeemDialogListener(
    private val dialog: AlertDialog,
    private val fragment: CharityDonationsFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
                val category = fragment.getString(R.string.rewards_donations_cancel_event)
                val label = fragment.getString(R.string.rewards_redeem_card_label)
                // Kotlin's toString() on a null receiver yields the text "null", so with no
                // selected item the event carries "null" for both amount and points.
                RewardsAnalyticsHelper.logRedeemEvent(
                    category,
                    label,
                    fragment.viewModel.selectedItem?.amount.toString(),
                    fragment.viewModel.selectedItem?.points.toString(),
                    siteLocation = "Rewards - Redeem Points-" +
                        fragment._binding?.toolbarRewards?.toolbarTitle?.text
                )
            }
            else -> {
                dialog.dismiss()
                // Copying selectedItem into a local lets the null check smart-cast, which a
                // property read through another object does not allow.
                val selectedItem = fragment.viewModel.selectedItem
                if (selectedItem != null) {
                    fragment.viewModel.redeemPoints(selectedItem.points)
                } else {
                    // Without a selection, no redemption request is made; only the "fail" tracking
                    // runs.
                    fragment.trackRedeemPoints("fail", "", "")
                }
            }
        }
    }
}
