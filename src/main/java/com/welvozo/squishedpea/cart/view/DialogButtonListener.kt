package com.welvozo.squishedpea.cart.view

import android.content.DialogInterface

/**
 * A button of the cart's dialogs; [type] names it (1 remove the EBT card, 2 keep it). The tap runs
 * [action], then closes the dialog.
 */
class DialogButtonListener(val type: Int, private val action: Function0<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action.invoke()
        dialog.dismiss()
    }
}
