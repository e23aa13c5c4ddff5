/*
 * Handles two clicks on the grocery dollars screen, chosen by mode. Mode 0 returns to the default
 * back stack entry and logs the click. Any other mode opens a confirmation dialog for the view
 * model's selected item. That dialog's cancel and create buttons get RedeemDialogClickListener
 * with modes 0 and 1, so the redeem request itself starts in that class. Toolbar text is read
 * through the nullable _binding, so logging still runs once the view is gone.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.DialogRedeemGroceryDollarBinding
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.toStringOrEmpty

class GroceryDollarsClickListener(
    private val fragment:GroceryDollarsFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.popBackStackToDefault()

                RewardsAnalyticsHelper.trackClickEvent(
                    fragment.getString(R.string.redeem_points_dashboard_title),
                    fragment.getString(R.string.label_shop),
                    customElementDetail = "",
                    customTarget = "",
                    customFeatureDetail = "Rewards - Redeem Points-${fragment._binding?.toolbar?.toolbarTitle?.text.toStringOrEmpty()}"
                )
            }
            else -> {
                val dialogView = fragment.layoutInflater.inflate(R.layout.dialog_redeem_grocery_dollar, null)
                val dialogBinding = DialogRedeemGroceryDollarBinding.bind(dialogView)


                val dialog = AlertDialog.Builder(fragment.requireActivity()).apply {
                    setView(dialogView)
                }.show()
                // Set after show(). From then on, a back press or an outside touch no longer
                // closes the dialog, so the cancel and create buttons are the only ways out.
                dialog.setCancelable(false)

                with(dialogBinding) {

                    RewardsAnalyticsHelper.trackClickEvent("redeem flow 2 - redeem button click",
                        "grocery",
                        customElementDetail = fragment.viewModel.selectedItem?.points.toStringOrEmpty(),
                        customTarget = fragment.viewModel.selectedItem?.itemLabel.toStringOrEmpty(),
                        customFeatureDetail = "Rewards - Redeem Points - ${fragment._binding?.toolbar?.toolbarTitle?.text}",
                    )

                    // Both listeners get this exact dialog so that either button can dismiss it
                    // before doing its own work.
                    buttonCancel.setOnClickListener(RedeemDialogClickListener(dialog,fragment,0))
                    buttonCreate.setOnClickListener(RedeemDialogClickListener(dialog,fragment,1))

                    // The title is filled after the dialog is already shown, from the selected
                    // item's points and amount. With no selection, both format arguments are null.
                    tvTitle.text = fragment.getString(
                        R.string.grocery_dollars_redeem_dialog_title,
                        fragment.viewModel.selectedItem?.points,
                        fragment.viewModel.selectedItem?.amount?.toInt()
                    )
                }
            }
        }
    }
}
