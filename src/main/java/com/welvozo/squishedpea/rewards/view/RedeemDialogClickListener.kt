/*
 * Handles the two buttons of the redeem confirmation dialog built in GroceryDollarsClickListener:
 * mode 0 cancels and logs the click, and any other mode redeems. Both paths dismiss the dialog
 * first.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.utils.toStringOrEmpty

class RedeemDialogClickListener(
    private val dialog: AlertDialog,
    private val fragment:GroceryDollarsFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()

                RewardsAnalyticsHelper.trackClickEvent(
                        fragment.getString(R.string.redeem_points_dashboard_redeem_title),
                        fragment.getString(R.string.label_shop),
                        customElementDetail = fragment.viewModel.selectedItem?.points.toString(),
                        customTarget = fragment.viewModel.selectedItem?.itemLabel.toString(),
                        customFeatureDetail = "Rewards - Redeem Points-${fragment._binding?.toolbar?.toolbarTitle?.text?.toStringOrEmpty()}"
                )
            }
            else -> {
                dialog.dismiss()

                // Redeems the selected item's points through the view model. If nothing is
                // selected, no request is made, and a failed redeem is logged with empty details
                // instead.
                fragment.viewModel.selectedItem?.let { fragment.viewModel.redeemPoints(it.points) } ?: run {
                    fragment.trackRedeemEvent("fail", "", "")
                }
            }
        }
    }
}
