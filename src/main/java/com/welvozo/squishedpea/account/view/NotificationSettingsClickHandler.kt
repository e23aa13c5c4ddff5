/*
 * Click listener for NotificationSettingsFragment whose action is fixed by caseId: 0 refreshes the
 * notification settings, 1 and 2 both navigate to the login destination, and any other value pops
 * the back stack through popBackStackToDefault. The clicked view itself is never read.
 */
package com.welvozo.squishedpea.account.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class NotificationSettingsClickHandler(
    val settingsFragment: NotificationSettingsFragment,
    val caseId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                settingsFragment.notificationViewModel.refreshSettings()
            }
            1 -> {
                settingsFragment.navigateWithDirections(ActionOnlyNavDirections(R.id.loginFragment))
            }
            2 -> {
                settingsFragment.navigateWithDirections(ActionOnlyNavDirections(R.id.loginFragment))
            }
            else -> {
                settingsFragment.popBackStackToDefault(null, 3)
            }
        }
    }
}
