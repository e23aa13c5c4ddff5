package com.welvozo.squishedpea

import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The app's start: the launcher intent brings up MainActivity under MainApplication, on the home screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun launcherIntentStartsMainActivityOnHome() {
        val activity = AppStart.launch(server)
        assertEquals(MainActivity::class.java, activity.javaClass)
        val navController = activity.getNavController()
        // The start screen loads the remote and site config from the server, then goes home.
        AppStart.idleUntil { navController.currentDestination?.id == R.id.navigation_home }

        assertEquals(R.id.navigation_home, navController.currentDestination!!.id)
        assertTrue(activity.findViewById<android.view.View>(R.id.bottomNav)!!.isShown)
    }
}
