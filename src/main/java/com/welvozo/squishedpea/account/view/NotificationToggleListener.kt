/*
 * Checked-change listener that saves one communication preference per caseId: 0 is order alerts by
 * email, 1 is order alerts by phone, 2 is marketing by email, and any other value is online
 * digital receipts by email. The new checked state goes straight to updateCommunicationPreference,
 * and the button itself is never read.
 */
package com.welvozo.squishedpea.account.view

import android.widget.CompoundButton
import com.welvozo.squishedpea.type.CommunicationInput
import com.welvozo.squishedpea.type.Mode

class NotificationToggleListener(
    val settingsFragment: NotificationSettingsFragment,
    val caseId: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (caseId) {
            0 -> {
                settingsFragment.notificationViewModel.updateCommunicationPreference(isChecked, CommunicationInput.ORDER_ALERTS, Mode.EMAIL)
            }
            1 -> {
                settingsFragment.notificationViewModel.updateCommunicationPreference(isChecked, CommunicationInput.ORDER_ALERTS, Mode.PHONE)
            }
            2 -> {
                settingsFragment.notificationViewModel.updateCommunicationPreference(isChecked, CommunicationInput.MARKETING_SUBSCRIPTION, Mode.EMAIL)
            }
            else -> {
                settingsFragment.notificationViewModel.updateCommunicationPreference(isChecked, CommunicationInput.ONLINE_DIGITAL_RECEIPTS, Mode.EMAIL)
            }
        }
    }
}
