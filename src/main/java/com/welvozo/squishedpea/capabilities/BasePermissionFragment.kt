/*
 * Base fragment for asking for one runtime permission. When a request is denied, it opens the app
 * settings and marks a check as pending. On the next onResume it checks the permission again,
 * clears the stored entry if the permission was granted, and passes the outcome to
 * onPermissionResult.
 */
package com.welvozo.squishedpea.capabilities

import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

@Suppress("FunctionName")
open class BasePermissionFragment : Fragment() {

    var pendingPermissionCheck = false
    var permission: String = ""

    open fun onPermissionResult(isPermissionGranted: Boolean) {}

    lateinit var sharedPreferences: SharedPreferences

    /**
     * Initialised during construction, which satisfies the rule that launchers are registered
     * before the fragment is created.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                activity?.launchAppSettings(permission, requestCode, permissionLauncher)
                // Set even when activity is null, so the next resume still reports the current
                // permission state.
                pendingPermissionCheck = true
            }
        }

    override fun onResume() {
        super.onResume()

        if (pendingPermissionCheck) {
            val isPermissionGranted =
                ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
            if (isPermissionGranted) {
                // Permission is granted, remove it from SharedPreferences
                sharedPreferences.edit().remove(permission).apply()
            }
            onPermissionResult(isPermissionGranted)
            // Cleared so that later resumes do not report the result again.
            pendingPermissionCheck = false
        }
    }

    companion object {
        const val requestCode = 0
    }
}
