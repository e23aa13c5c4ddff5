package com.welvozo.squishedpea.payment.view

import android.content.DialogInterface
import android.view.View

/**
 * Closes [dialog] when a view inside a custom dialog layout is tapped; [type] names the caller:
 * 0 cart item, 1 order status, 2 shopping list options, 3 cart menu, 4 charity donation.
 */
class DialogDismissClickListener(val dialog: DialogInterface, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
