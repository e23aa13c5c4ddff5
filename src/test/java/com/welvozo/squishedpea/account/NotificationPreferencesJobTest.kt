/*
 * Reaches notification settings by navigating to the account graph, then waits until its view
 * model reports the communication list as loaded before reading any switch. The first test flips
 * both promotion switches and saves, then checks pat's flags on the server. It then leaves and
 * reopens the screen to see the saved choices read back. The second test expects unsubscribe-all
 * to clear every flag, phone alerts included.
 */
package com.welvozo.squishedpea.account

import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.NotificationSettingsFragment
import com.welvozo.squishedpea.account.view.UiState
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentNotificationSettingsBinding
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** A signed-in user turns e-mail promotions off and text promotions on, saves, and sees each channel kept when coming back. */
@RunWith(RobolectricTestRunner::class)
class NotificationPreferencesJobTest {
    private val server = StandInServer.start()
    private val pat get() = server.db.users.first { it.login == "pat@example.com" }

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    /** Opens the notification settings of the account graph once its preferences have loaded. */
    private fun openSettings(activity: MainActivity): NotificationSettingsFragment {
        val nav = activity.getNavController()
        nav.navigate(R.id.profile_nav_graph)
        // A local function, so each call looks the fragment up again; it yields null until the
        // host's primary fragment is a NotificationSettingsFragment.
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
            ?.childFragmentManager?.primaryNavigationFragment as? NotificationSettingsFragment
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil {
            // Waiting for communicationList to reach UiState.Success means the switches hold the
            // server's values, so the checks that follow read loaded state, not defaults.
            screen()?.view != null && screen()!!.notificationViewModel.communicationList.value == UiState.Success
        })
        return screen()!!
    }

    @Test
    fun emailAndTextPromotionsAreSavedApartAndReadBack() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        AccountLanding.open(activity).tvInformationAndSettingsLayout.performClick()

        // Promotions by e-mail on, by text off (the server's); the shopper turns e-mail off and text on.
        val settings = openSettings(activity)
        val form = FragmentNotificationSettingsBinding.bind(settings.requireView())
        assertTrue(form.tvEmail.isChecked && !form.tvText.isChecked)
        form.tvEmail.performClick()
        form.tvText.performClick()
        form.btnSaveChanges.performClick()
        // uiState reports the save, apart from communicationList, which reported the load.
        assertTrue(AppStart.idleUntil { settings.notificationViewModel.uiState.value == UiState.Success })
        assertTrue(!pat.emailAlerts && pat.textMarketing)
        // Phone alerts have no switch touched here; still true shows the save did not clear them.
        assertTrue(pat.phoneAlerts)

        nav.navigateUp()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.userInformationAndSettingsFragment })
        // openSettings navigates again and waits for a fresh load, so the switches come from the
        // server rather than the earlier screen.
        val again = FragmentNotificationSettingsBinding.bind(openSettings(activity).requireView())
        assertTrue(AppStart.idleUntil { !again.tvEmail.isChecked && again.tvText.isChecked && again.scrollView.isShown })
    }

    @Test
    fun unsubscribeFromAllTurnsEverySubscriptionOff() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        AppStart.touch(AppStart.scrolledTo(AccountLanding.open(activity).tvInformationAndSettingsLayout))

        val form = FragmentNotificationSettingsBinding.bind(openSettings(activity).requireView())
        assertTrue(pat.emailAlerts && pat.phoneAlerts)
        AppStart.touch(AppStart.scrolledTo(form.btnUnSubscribeAll))
        assertTrue(AppStart.idleUntil { !pat.emailAlerts && !pat.textMarketing && !pat.phoneAlerts })
        // Read right after the server's flags are seen cleared, expecting the switches on the form
        // to have turned off along with them.
        assertTrue(!form.tvEmail.isChecked && !form.tvText.isChecked)
    }
}
