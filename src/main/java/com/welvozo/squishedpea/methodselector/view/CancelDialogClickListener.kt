package com.welvozo.squishedpea.methodselector.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.R

/**
 * The tabbed method screen's cancel confirmation buttons; the argument order picks the button:
 * (fragment, dialog) keeps the order, (dialog, fragment) confirms the cancel and the change.
 */
class CancelDialogClickListener private constructor(
    private val confirm: Boolean,
    private val dialog: AlertDialog,
    private val fragment: MethodSelectorFragment
) : View.OnClickListener {

    constructor(fragment: MethodSelectorFragment, dialog: AlertDialog) : this(false, dialog, fragment)

    constructor(dialog: AlertDialog, fragment: MethodSelectorFragment) : this(true, dialog, fragment)

    override fun onClick(v: View?) {
        dialog.dismiss()
        if (confirm) {
            fragment.viewModel.dryRunComplete = true
            fragment.updateServiceLocation()
        } else {
            fragment.viewModel.trackCancelOrderInteraction(
                fragment.getString(R.string.content_type_order),
                fragment.getString(R.string.cancel_order_bottom_sheet),
                fragment.getString(R.string.do_not_cancel_order_intent),
                fragment.getString(R.string.cancel),
                ""
            )
        }
    }
}
