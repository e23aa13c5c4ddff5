/*
 * Robolectric tests that launch the app against a StandInServer, sign in, open the account landing
 * and follow its push notification row to the push notifications screen. The landing's status text
 * and the screen's buttons are checked against the notification setting held by Robolectric's
 * shadow NotificationManager. Each button's result is read as the Intent the activity started,
 * taken from the shadow activity. The server is made once per test instance and stopped in
 * tearDown, which also clears the server URL property so it cannot carry into the next test.
 */
package com.welvozo.squishedpea.account

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentPushNotificationsBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** The account landing's push row shows the system's notification setting; its screen sends the user to the app's settings to turn them on, or (asking first) off. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsJobTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server, and tearDown
     * stops it.
     */
    private val server = StandInServer.start()

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun pushRowOpensTheScreenThatLeadsToTheAppsSettings() {
        val activity = AppStart.launch(server)
        // Notifications are disabled before sign-in and before the landing opens, so the landing
        // must read them as off (off_state).
        shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        AppStart.signIn(activity)
        val landing = AccountLanding.open(activity)
        assertEquals(activity.getString(R.string.off_state), landing.tvPushNotificationsStatus.text.toString())
        landing.pushNotificationsLayout.performClick()
        // The message carries the current destination, so a failure shows where navigation ended
        // up. idleUntil keeps polling until the fragment's view exists.
        assertTrue("at ${activity.getNavController().currentDestination}",
            AppStart.idleUntil { AccountLanding.view(activity, R.id.pushNotificationsFragment) != null })
        // Binding the found view gives typed access to the screen's buttons. The !! relies on the
        // wait above having succeeded.
        val push = FragmentPushNotificationsBinding.bind(AccountLanding.view(activity, R.id.pushNotificationsFragment)!!)
        assertEquals(View.VISIBLE, push.enableButton.visibility)
        push.enableButton.performClick()
        // nextStartedActivity returns the Intent the enable button started, or null if it started
        // none.
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings screen is addressed by a package: URI built from the app's own package
        // name.
        assertEquals("package:${activity.packageName}", settings.data.toString())
    }

    @Test
    fun turnOffAsksFirstThenOpensTheNotificationSettings() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        // Notifications are left as the shadow has them, and this screen is expected to offer
        // turnOffButton rather than enableButton.
        AccountLanding.open(activity).pushNotificationsLayout.performClick()
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.pushNotificationsFragment) != null })
        val push = FragmentPushNotificationsBinding.bind(AccountLanding.view(activity, R.id.pushNotificationsFragment)!!)
        assertEquals(View.VISIBLE, push.turnOffButton.visibility)
        push.turnOffButton.performClick()
        // The turn-off button must show a confirmation dialog first, not open settings directly.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("You will no longer get order updates and offers from Squished Pea.",
            dialog.findViewById<TextView>(R.id.txt_label)!!.text.toString())
        dialog.findViewById<TextView>(R.id.btn_discard_yes)!!.performClick()
        // Confirming dismisses the dialog before the settings Intent is checked.
        assertTrue(!dialog.isShowing)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        // Unlike the first test's details screen, this settings action names the app through the
        // EXTRA_APP_PACKAGE extra, not through a data URI.
        assertEquals(activity.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
