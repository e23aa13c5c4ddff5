/*
 * Handles dialog button presses for three different fragments. Type picks the fragment's concrete
 * class and target is cast to it, so each type must be paired with the matching fragment or the
 * cast throws ClassCastException. Type 0 confirms a card replacement, type 1 leaves store search
 * by finishing the activity, and other types mark a pickup complete.
 */
package com.welvozo.squishedpea.account.view

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.helper.MyAccountAnalyticsHelper
import com.welvozo.squishedpea.deli.storesearch.view.DeliStoreSearchFragment
import com.welvozo.squishedpea.flybuy.view.FlyBuyDialogFragment
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.utils.extension.hideKeyboard

// type selects which dialog handler this instance runs; the pressed button is not checked.
class FragmentDialogClickListener(
    val target: Fragment,
    val type: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                val fragment = target as BrandCardAndAltIdFragment
                // Passes false here, versus true from the screen's own update button handler.
                fragment.updateCardNumber(false)
                di.dismiss()
                // The replace-card label string doubles as the analytics action name.
                val eventLabel = fragment.getString(R.string.representation_rewards_card_replace)

                MyAccountAnalyticsHelper.trackAccountAction(
                    action = eventLabel,
                    "rewards",
                    "",
                    siteLocation = "Replace Your Card Confirmation",
                )

            }
            1 -> {
                val fragment = target as DeliStoreSearchFragment
                fragment.hideKeyboard()
                // The keyboard is hidden before the activity is finished.
                fragment.requireActivity().finish()
            }
            else -> {
                with(target as FlyBuyDialogFragment) {
                    // Sends a pickup-complete check-in for the order id taken from the dialog's
                    // input bundle, with null as the third argument.
                    viewModel.flybuySendCheckInAPI(
                        inputBundle.orderId,
                        OrderStatusViewModel.PickupOrderState.PICKUP_COMPLETE,
                        null
                    )
                    // Dismisses the clicked DialogInterface first, then the dialog fragment
                    // itself.
                    di.dismiss()
                    dismiss()
                }
            }
        }
    }
}
