package com.welvozo.squishedpea.customviews

import android.view.View
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * From the app's start: home's browsing header (PeapodMethodSelectionBrowsing), whose method tap runs
 * MethodSelectionClickListener, opens the method selection.
 */
@RunWith(RobolectricTestRunner::class)
class MethodSelectionHeaderJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun theBrowsingHeadersMethodOpensTheMethodSelection() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        val header = activity.findViewById<View>(R.id.methodSelectionBrowsing)!!
        header.findViewById<View>(R.id.methodOne)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.methodSelectorScreenFragment })
    }
}
