/*
 * Shows a push-notification settings screen that displays either a turn-off group or a turn-on
 * group, depending on whether the system currently allows this app's notifications. The toolbar is
 * wired to navigation once, in onViewCreated. The notification state, button listeners and
 * screen-view tracking are refreshed in every onResume, so the screen reflects changes the user
 * made in system settings on return.
 */
package com.welvozo.squishedpea.account.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.helper.MyAccountAnalyticsHelper
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.databinding.FragmentPushNotificationsBinding
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class PushNotificationsFragment :
    BaseFragment<FragmentPushNotificationsBinding>(FragmentPushNotificationsBinding::inflate) {

    /**
     * Builds the page name from the same screen and category used for screen-view tracking, then
     * reports the status with the lowercased settings label and an empty third argument.
     */
    fun trackPushNotificationChange(status: String) {
        val pageName = AnalyticsHelper.buildPageName(ScreenName.MyAccount, Category.PushNotifications)
        MyAccountAnalyticsHelper.trackAccountAction(
            status,
            getString(R.string.settings_push_notifs).lowercase(),
            "",
            pageName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Casting throws if the fragment is hosted by an activity other than MainActivity.
        val appBarConfiguration = (activity as MainActivity).appBarConfiguration

        // Safe calls skip all toolbar setup when the binding is null.
        _binding?.toolbarBasic?.toolbar?.run {
            setupWithNavController(this@PushNotificationsFragment.findNavController(), appBarConfiguration)
            // Set after setupWithNavController, which sets the title from the destination label,
            // so this string wins.
            title = getString(R.string.settings_push_notifs)
            // Replaces the click handling installed by setupWithNavController with a plain
            // navigateUp.
            setNavigationOnClickListener {
                this@PushNotificationsFragment.findNavController().navigateUp()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume rather than once, so the state is re-read when the user comes back
        // from system settings.
        _binding?.run {
            val areNotificationsEnabled =
                NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            // Exactly one group is visible: enabled shows the turn-off group, disabled shows the
            // turn-on group.
            groupNotificationTurnOff.visibility = if (areNotificationsEnabled) View.VISIBLE else View.GONE
            groupNotificationTurnOn.visibility = if (areNotificationsEnabled) View.GONE else View.VISIBLE
            // A new listener replaces the previous one on every resume.
            this.turnOffButton.setOnClickListener(PushNotificationsClickHandler(this@PushNotificationsFragment, 1))
            this.enableButton.setOnClickListener {
                // Notification permission is changed by the user in the system settings of the app
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null)
                    )
                )
            }
        }

        // Tracked on every resume, including returns from system settings.
        AnalyticsHelper.trackScreenView(
            AnalyticsHelper.buildPageName(ScreenName.MyAccount, Category.PushNotifications),
            fragmentName
        )
    }
}
