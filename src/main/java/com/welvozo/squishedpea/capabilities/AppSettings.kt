package com.welvozo.squishedpea.capabilities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher

/**
 * After a permission is denied: opens this app's page in the system settings, where the user can
 * grant it; the result comes back under requestCode. The screen checks the permission again when
 * the user returns.
 */
@Suppress("DEPRECATION", "UNUSED_PARAMETER")
fun Activity.launchAppSettings(
    permission: String,
    requestCode: Int,
    launcher: ActivityResultLauncher<String>
) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    startActivityForResult(intent, requestCode)
}
