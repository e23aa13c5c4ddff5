package com.welvozo.squishedpea.view

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.utils.Utility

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
        // The store view dispatcher's action 3 (that dispatcher's other actions read SDK internals,
        // so it stays out of the build): open the app's store page.
        button.setOnClickListener {
            fragment.context?.let {
                Utility.openUrl(it, fragment.appInitViewModel.appConfig.appStoreAppLink)
            }
        }
    }
}
