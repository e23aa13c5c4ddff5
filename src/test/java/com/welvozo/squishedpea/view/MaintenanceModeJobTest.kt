/*
 * Puts show_maintenance_mode into the FirebaseRemoteConfig served map before AppStart.start, then
 * follows navigation. The start screen must land on the maintenance screen, stay there on back,
 * and reach home only after the served value flips and retry is clicked. Because the served map is
 * static, tearDown resets it as well as the server and the URL property.
 */
package com.welvozo.squishedpea.view

import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * The remote config serves show_maintenance_mode on: the start screen leads to the maintenance screen (its message
 * and retry) instead of home, and back stays there; once the config serves it off, retry goes home.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceModeJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After
    fun tearDown() {
        AppStart.stop(server)
        // Setting false and fetching and activating again leaves the activated value off before
        // the map is cleared. A later test in this JVM therefore does not start in maintenance
        // mode.
        FirebaseRemoteConfig.served["show_maintenance_mode"] = "false"
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        FirebaseRemoteConfig.served.clear()
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun maintenanceModeShowsItsScreenAndRetryGoesHomeOnceOff() {
        FirebaseRemoteConfig.served["show_maintenance_mode"] = "true"
        val activity = AppStart.start(server)
        val nav = activity.getNavController()
        assertTrue("maintenance screen", AppStart.idleUntil { nav.currentDestination?.id == R.id.maintenanceModeFragment &&
            activity.findViewById<View>(R.id.maintenanceRetry) != null })
        assertTrue(activity.findViewById<View>(R.id.maintenanceMessage)!!.isShown)

        // Back is dispatched and everything is left to settle; the destination must still be the
        // maintenance screen.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.idleUntil { true }
        assertEquals(R.id.maintenanceModeFragment, nav.currentDestination?.id)

        // The value is changed before retry is clicked, so the retry reads the new served value.
        FirebaseRemoteConfig.served["show_maintenance_mode"] = "false"
        activity.findViewById<View>(R.id.maintenanceRetry)!!.performClick()
        assertTrue("home", AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
    }
}
