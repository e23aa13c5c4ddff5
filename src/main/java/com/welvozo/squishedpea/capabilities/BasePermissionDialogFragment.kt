/*
 * Base dialog that registers a permission request when it is constructed and dismisses itself if
 * the user denies the permission; subclasses provide permission.
 */
package com.welvozo.squishedpea.capabilities

import android.content.SharedPreferences
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment

@Suppress("FunctionName")
open class BasePermissionDialogFragment : DialogFragment() {
    open val permission: String = ""

    /** Where the asked and rationale flags of [permission] are kept, as in BasePermissionFragment. */
    lateinit var sharedPreferences: SharedPreferences

    protected val permissionLauncher: ActivityResultLauncher<String>

    /**
     * registerForActivityResult must run before the fragment is created, which an init block
     * guarantees.
     */
    init {
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                // Allows state loss so the dismissal still works if the result arrives after state
                // was saved.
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
