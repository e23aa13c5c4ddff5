package com.welvozo.squishedpea.rewards

import android.widget.TextView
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

/** From the app's start a signed-in user opens the rewards tab and sees the points the server holds for the card. */
@RunWith(RobolectricTestRunner::class)
class RewardsJobTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun rewardsTabShowsTheServersPoints() {
        val activity = AppStart.launch(server)
        val navController = activity.getNavController()
        assertTrue(AppStart.idleUntil { navController.currentDestination?.id == R.id.navigation_home })
        AppStart.signIn(activity)

        activity.getBottomNavigationView().selectedItemId = R.id.navigation_fuel_rewards
        assertTrue(AppStart.idleUntil { navController.currentDestination?.id == R.id.rewards_fragment })

        val points = server.db.users.first { it.login == "pat@example.com" }.points
        fun shown() = activity.findViewById<TextView>(R.id.tvPointsExpireLineOne)?.takeIf { it.isShown }?.text?.toString()
        assertTrue("points line: " + shown(), AppStart.idleUntil { shown()?.startsWith("$points ") == true })
    }
}
