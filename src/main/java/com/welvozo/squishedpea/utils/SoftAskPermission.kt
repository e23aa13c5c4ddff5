/*
 * Shows the permission soft-ask dialog; the other three functions only pass their arguments to
 * showSoftAskPermission, so every name behaves the same.
 */
package com.welvozo.squishedpea.utils

import androidx.fragment.app.FragmentManager
import com.welvozo.squishedpea.customviews.PermissionSoftAskDialogFragment
import com.welvozo.squishedpea.customviews.SoftAskContentBundle
import com.welvozo.squishedpea.customviews.SoftAskPermissionResult

/**
 * Shows the permission soft-ask for content.permission; onResult gets its outcome once (at once
 * with ACCEPTED when the permission is already granted).
 */
fun showSoftAskPermission(
    fragmentManager: FragmentManager,
    content: SoftAskContentBundle,
    onResult: (SoftAskPermissionResult) -> Unit
) {
    // The dialog gets onResult itself and is shown under its TAG on the given manager.
    PermissionSoftAskDialogFragment.newInstance(content, onResult)
        .show(fragmentManager, PermissionSoftAskDialogFragment.TAG)
}

/**
 * Another name for showSoftAskPermission.
 */
fun askForPermission(
    fragmentManager: FragmentManager,
    content: SoftAskContentBundle,
    onResult: (SoftAskPermissionResult) -> Unit
) = showSoftAskPermission(fragmentManager, content, onResult)

/**
 * The permission asked for comes from content; nothing here is specific to notifications.
 */
fun requestNotificationPermission(
    fragmentManager: FragmentManager,
    content: SoftAskContentBundle,
    onResult: (SoftAskPermissionResult) -> Unit
) = showSoftAskPermission(fragmentManager, content, onResult)

/**
 * The FragmentManager this is called on shows the dialog.
 */
fun FragmentManager.askPermission(
    content: SoftAskContentBundle,
    onResult: (SoftAskPermissionResult) -> Unit
) = showSoftAskPermission(this, content, onResult)
