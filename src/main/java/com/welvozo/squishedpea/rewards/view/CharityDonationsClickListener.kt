/*
 * Drives the two click actions of the charity donations screen, chosen by the type given at
 * construction. Type 0 builds and shows a redeem confirmation dialog that the user cannot cancel
 * with back or an outside touch. It logs a click event, fills the dialog text from the view
 * model's selectedItem, and gives both dialog buttons a CharityRedeemDialogListener sharing that
 * dialog. Any other type pops the back stack and then logs a back event. Both paths read
 * selectedItem and the toolbar title when the click happens, not when the listener is created.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.databinding.CharityRedeemDialogBinding
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.nullToEmpty

// type 0 opens the redeem confirmation dialog, any other type navigates back
class CharityDonationsClickListener(
    private val fragment: CharityDonationsFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // A fresh binding is inflated on every click, so each dialog gets its own views
                // and its own button listeners.
                val dialogBinding = CharityRedeemDialogBinding.inflate(fragment.layoutInflater)
                val dialogLayout = dialogBinding.root
                val builder = AlertDialog.Builder(fragment.requireActivity())
                builder.setView(dialogLayout)
                // show() creates and displays the dialog and returns the instance that the button
                // listeners later dismiss.
                val alertDialog = builder.show()
                // With cancelable off, only the two buttons close the dialog, since both listener
                // types call dismiss().
                alertDialog.setCancelable(false)

                // The event is logged when the dialog opens, before the user confirms or cancels
                // anything.
                AnalyticsHelper.logClick(
                    eventName = "redeem button click",
                    donationId = fragment.viewModel.selectedItem?.amount.nullToEmpty(),
                    donationCharity = fragment.viewModel.selectedItem?.points.nullToEmpty(),
                    redemptionAmount = "Rewards - Redeem Points - " +
                        fragment._binding?.toolbarRewards?.toolbarTitle?.text,
                    loyaltyOfferType = "charity"
                )

                dialogBinding.tvRedeemPoints.apply {
                    // When selectedItem is null, both format arguments are null.
                    this.text = fragment.getString(
                        R.string.rewards_donations_redeem_dialog_text,
                        fragment.viewModel.selectedItem?.points,
                        fragment.viewModel.selectedItem?.amount?.toInt()
                    )
                }

                // The same alertDialog goes to both listeners, so either button can close it; type
                // 0 is cancel.
                dialogBinding.btnCancel.setOnClickListener(CharityRedeemDialogListener(alertDialog, fragment, 0))

                // Type 1 selects the redeem path in CharityRedeemDialogListener.
                dialogBinding.btnReedem.setOnClickListener(CharityRedeemDialogListener(alertDialog, fragment, 1))
            }
            else -> {
                fragment.popBackStackToDefault()
                val category = fragment.getString(R.string.rewards_donations_back_event)
                val label = fragment.getString(R.string.rewards_redeem_card_label)
                // The two empty arguments take the place of the amount and points that the cancel
                // event in CharityRedeemDialogListener fills in.
                RewardsAnalyticsHelper.logRedeemEvent(
                    category,
                    label,
                    "",
                    "",
                    siteLocation = "Rewards - Redeem Points-" +
                        fragment._binding?.toolbarRewards?.toolbarTitle?.text
                )
            }
        }
    }
}
