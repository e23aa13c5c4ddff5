package com.welvozo.squishedpea.capabilities

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment

@Suppress("FunctionName")
open class BasePermissionDialogFragment : DialogFragment() {
    open val permission: String = ""

    /**
     * Registered in init because registration must happen before the fragment is created. A denial
     * dismisses the dialog.
     */
    init {
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val requestCode = 0
    }
}
