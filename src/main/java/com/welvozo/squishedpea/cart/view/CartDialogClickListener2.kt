/*
 * Handles dialog button presses for three fragments, with index picking the branch and value cast
 * to whatever that branch needs. Index 0 shows value as a short toast, 1 deletes a payment method,
 * and any other index logs a reward-redemption error click and closes the dialog.
 */
package com.welvozo.squishedpea.cart.view

import android.content.DialogInterface
import android.widget.Toast

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails
import com.welvozo.squishedpea.payment.view.PaymentSnapInformationFragment
import com.welvozo.squishedpea.rewards.view.GasSavingsFragment
import com.welvozo.squishedpea.utils.toPlainString
import com.welvozo.squishedpea.view.BaseFragment

class CartDialogClickListener2(private val baseFragment: BaseFragment<*>, private val value: Any?, private val index: Int) : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(index){
            0 -> {
                // This branch does not dismiss the dialog itself, and a null value is handed
                // straight to the toast as its text.
                Toast.makeText(baseFragment.requireActivity(),value as String?,Toast.LENGTH_SHORT).show()
            }
            1 ->{
                val fragment = baseFragment as PaymentSnapInformationFragment
                val paymentMethod = value as PaymentMethodDetails
                // dialog is asserted non-null, so a null dialog throws before the delete is
                // requested.
                dialog!!.dismiss()
                fragment.viewModel.deletePaymentMethod(paymentMethod.id)
            }
            else ->{
                val fragment = baseFragment as GasSavingsFragment
                val errorCode = value as String
                AnalyticsHelper.logClick(
                    ClickAction = "reward point redemption error",
                    ClickContent = "Okay",
                    ClickSection = fragment._binding?.toolbar?.tvTitle?.text.toPlainString(),
                    ClickLocation = if (errorCode == "-4") "Rewards - We are still processing your point redemption"
                    else "Rewards - Something went wrong",
                    SiteSection = "rewards"
                )
                // The dialog is dismissed only after the click is logged, and a null dialog throws
                // at this point.
                dialog!!.dismiss()

            }
        }

    }
}
