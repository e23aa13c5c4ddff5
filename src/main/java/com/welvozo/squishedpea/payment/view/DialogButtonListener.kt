package com.welvozo.squishedpea.payment.view

import android.content.DialogInterface

/**
 * One listener for the app's plain dialog buttons (cancel / OK / dismiss); [type] names the caller:
 * 0 payment methods, 1 SNAP removal error, 2 order status card removal, 3 rewards wallet pass,
 * 4 offer cancel, 5 store search, 6 AlertDialogHelper, 7 logout. Each only closes the dialog.
 */
class DialogButtonListener(val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
