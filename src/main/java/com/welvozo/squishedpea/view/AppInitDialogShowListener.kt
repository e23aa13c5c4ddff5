package com.welvozo.squishedpea.view

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.store.view.StoreViewClickListener

class AppInitDialogShowListener(
    private val dialog: AlertDialog,
    private val fragment: AppInitFragment
) : DialogInterface.OnShowListener {
    /**
     * Set once the dialog is showing, so this handler replaces whatever the dialog already had on
     * the positive button.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        val button = dialog.g(DialogInterface.BUTTON_POSITIVE)
        button.setOnClickListener(StoreViewClickListener(3, fragment))
    }
}
