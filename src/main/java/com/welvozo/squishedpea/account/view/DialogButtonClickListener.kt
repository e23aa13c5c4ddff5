package com.welvozo.squishedpea.account.view

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.R

/**
 * The push screen's turn-off dialog: 0 (yes) closes it and opens the app's notification settings,
 * where the user turns them off; any other value (no) only closes it.
 */
class DialogButtonClickListener(
    private val pushFragment: PushNotificationsFragment,
    private val dialog: AlertDialog,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (type == 0) {
            pushFragment.trackPushNotificationChange(pushFragment.getString(R.string.push_notifications_turn_off_confirmed))
            pushFragment.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, pushFragment.requireContext().packageName)
            )
        }
    }
}
