/*
 * Runs a two-step permission request: a soft-ask dialog explains the permission, and only its
 * allow button leads on to the system request or the settings page. A per-permission flag in
 * private shared preferences records that the system was asked before, and together with the
 * rationale check it decides between those two paths. Every path reports through one guarded
 * deliver call, so the first outcome wins and any later ones are dropped.
 */
package com.welvozo.squishedpea.customviews

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

/**
 * Asks for one permission: a dialog with the bundle's title and message first; its allow button
 * asks the system (or opens the app's settings page once the system won't ask again), its deny
 * button ends the ask. The outcome goes to [onResult] once.
 */
class PermissionSoftAskDialogFragment : DialogFragment() {

    /**
     * Held only on this instance, not in the arguments; a fragment the system recreates starts
     * with none set and reports nowhere.
     */
    var onResult: ((SoftAskPermissionResult) -> Unit)? = null

    private lateinit var content: SoftAskContentBundle
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    private var answered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content must come from newInstance; without it the not-null assertion throws here.
        content = requireArguments().getParcelable(ARG_CONTENT)!!
        // Registered in onCreate because result launchers must be registered before the fragment
        // is started.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted -> handlePermissionResult(granted) }
        // Already granted: report ACCEPTED and close before any dialog shows.
        if (ContextCompat.checkSelfPermission(requireContext(), content.permission) == PackageManager.PERMISSION_GRANTED) {
            deliver(SoftAskPermissionResult.ACCEPTED)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireActivity())
            .setTitle(content.deviceSettingsTitle)
            .setMessage(content.deviceSettingsMsg)
            .setPositiveButton(content.deviceSettingsDialogAllowBtnText, null)
            .setNegativeButton(content.deviceSettingsDialogDenyBtnText) { _, _ ->
                deliver(SoftAskPermissionResult.REJECTED_SOFT_ASK)
            }
            .create()
        // The allow button keeps the dialog (and so this fragment) until the system answers.
        dialog.setOnShowListener {
            // Set after show because the button exists only then; the null listener given to the
            // builder alone would still let the dialog close itself on tap.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { onAllowClicked() }
        }
        return dialog
    }

    private fun onAllowClicked() {
        val prefs = requireContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Once asked and denied without a rationale, the system shows nothing more: the settings
        // page is the only way left.
        if (prefs.getBoolean(content.permission, false) && !shouldShowRequestPermissionRationale(content.permission)) {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
            )
            deliver(SoftAskPermissionResult.REJECTED)
            dismissAllowingStateLoss()
        } else {
            // Trace: the first allow finds the flag false, sets it and asks the system; a later
            // allow with the flag set asks again while a rationale is still to be shown, else goes
            // to the settings page.
            prefs.edit().putBoolean(content.permission, true).apply()
            permissionLauncher.launch(content.permission)
        }
    }

    fun handlePermissionResult(granted: Boolean) {
        deliver(if (granted) SoftAskPermissionResult.ACCEPTED else SoftAskPermissionResult.REJECTED)
        dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back or a tap outside the dialog; if an outcome was already delivered, the guard drops
        // this one.
        deliver(SoftAskPermissionResult.PERMISSION_DIALOG_CLOSED)
    }

    private fun deliver(result: SoftAskPermissionResult) {
        if (answered) return
        answered = true
        onResult?.invoke(result)
    }

    companion object {
        const val TAG = "PermissionSoftAskDialogFragment"
        private const val ARG_CONTENT = "softAskContent"
        private const val PREFS = "permission_soft_ask"

        fun newInstance(
            content: SoftAskContentBundle,
            onResult: (SoftAskPermissionResult) -> Unit
        ): PermissionSoftAskDialogFragment = PermissionSoftAskDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_CONTENT, content) }
            this.onResult = onResult
        }
    }
}
