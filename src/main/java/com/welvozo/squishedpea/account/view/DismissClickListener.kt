package com.welvozo.squishedpea.account.view

import android.content.DialogInterface

/**
 * A dialog button that only closes its dialog. The case id tells the call sites apart; every case
 * dismisses the same way.
 */
class DismissClickListener(val caseId: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
