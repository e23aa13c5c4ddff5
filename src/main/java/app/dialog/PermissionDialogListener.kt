/*
 * Turns a button press on a permission dialog into one of two actions chosen by kind. Kind 0 asks
 * the system again through the fragment's launcher. Any other kind opens this app's details page
 * in system settings.
 */
package app.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.welvozo.squishedpea.capabilities.BasePermissionFragment

/**
 * Responsible for converting the dialog choice into a system call to request permission or move over to settings.
 */
class PermissionDialogListener(val fragment: BasePermissionFragment, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                fragment.permissionLauncher.launch(fragment.permission)
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
                val intent = Intent(
                    Settings
                        .ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + fragment.requireActivity().packageName)
                ).apply {
                    // NEW_TASK starts settings in its own task, and EXCLUDE_FROM_RECENTS keeps
                    // that task out of the recents list.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                }
                // Set before startActivity, so the flag is already true when the fragment is
                // paused by the settings screen.
                fragment.pendingPermissionCheck = true
                fragment.startActivity(intent)
            }
        }
    }
}
