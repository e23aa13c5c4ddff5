/*
 * Handles a dialog button click, with the action fixed by which public constructor built the
 * listener; the primary constructor is private, so `variant` is always 0 or 1. Variant 0 passes
 * four string resources and an empty string to the view model's onDialogButtonClick, then
 * dismisses. Variant 1 dismisses first. Then, if the view model has no removed cart products, it
 * sets dryRunComplete and selects the default service. Otherwise it navigates to the removed
 * products screen with those products.
 */
package com.welvozo.squishedpea.methodselector.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.methodselector.data.dataclass.DryRunRemovedCartProducts
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

class MethodSelectorDialogClickListener private constructor(
    val variant: Int,
    val dialog: AlertDialog,
    val fragment: MethodSelectorScreenFragment
) : View.OnClickListener {

    /**
     * Only the order of the arguments tells the two constructors apart: (dialog, fragment) gives
     * variant 1, while (fragment, dialog) gives variant 0.
     */
    constructor(dialog: AlertDialog, fragment: MethodSelectorScreenFragment) : this(1, dialog, fragment)

    constructor(fragment: MethodSelectorScreenFragment, dialog: AlertDialog) : this(0, dialog, fragment)

    override fun onClick(v: View?) {
        when (variant) {
            0 -> {
                val model = fragment.viewModel
                // The last argument is passed as an empty string; the four resources supply the
                // title, continue, keep intent and keep labels in that order.
                model.onDialogButtonClick(
                    fragment.getString(R.string.cart_change_alert_title),
                    fragment.getString(R.string.cart_change_continue),
                    fragment.getString(R.string.cancel_order_keep_intent),
                    fragment.getString(R.string.cancel_order_keep),
                    ""
                )
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
                if (this@MethodSelectorDialogClickListener.fragment.viewModel.removedCartProducts.isEmpty()) {
                    // The flag is set before selectDefaultService runs, so it is already true
                    // during that call.
                    this@MethodSelectorDialogClickListener.fragment.viewModel.dryRunComplete = true
                    fragment.selectDefaultService()
                } else {
                    // The removed products are wrapped by
                    // DryRunRemovedCartProducts.fromCartProducts so they can travel as a
                    // navigation argument to the next screen.
                    this@MethodSelectorDialogClickListener.fragment.navigateWithDirections(
                            MethodSelectorScreenFragmentDirections.actionToDryRunRemovedProducts(
                                DryRunRemovedCartProducts.fromCartProducts(this@MethodSelectorDialogClickListener.fragment.viewModel.removedCartProducts)
                            )
                    )
                }
            }
        }
    }
}
