package com.welvozo.squishedpea.view

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.store.view.StoreViewClickDispatcher

class AppInitDialogShowListener(
    private val dialog: AlertDialog,
    private val fragment: AppInitFragment
) : DialogInterface.OnShowListener {
    /**
     * Set once the dialog is showing, so this handler replaces whatever the dialog already had on
     * the positive button.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        button.setOnClickListener(StoreViewClickDispatcher(3, fragment))
    }
}
