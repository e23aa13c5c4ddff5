package com.welvozo.squishedpea.rewards

import android.widget.TextView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/** The rewards tab's banner opens my rewards with the card's grocery dollars; its expiration link shows the balance and the day it expires. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // a tall screen: my rewards doesn't scroll, and its rows stand below a short one's edge
class RewardsExpirationJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    /**
     * The server is stopped and its URL property cleared after each test, so no later test starts
     * against this server.
     */
    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun groceryExpirationsFromMyRewards() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        // The points are read once from the server's data; the dollar figure and the balance below
        // are both derived from this one value.
        val points = server.db.users.first { it.login == "pat@example.com" }.points
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_fuel_rewards
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.rewards_fragment })

        AppStart.touch(activity.findViewById(R.id.ivRewardsBanner)!!)
        assertTrue("my rewards: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.myRewardsFragment })
        // A hundred points make a dollar, formatted to two places: 1234 points give "$12.34".
        val dollars = "$" + String.format("%.2f", points / 100.0)
        // Null while the view is missing or hidden, so the poll keeps waiting instead of reading
        // an off-screen view.
        fun amount() = activity.findViewById<TextView>(R.id.txtGroceryDollarsAmount)?.takeIf { it.isShown }?.text?.toString()
        assertTrue("grocery dollars: ${amount()}", AppStart.idleUntil { amount() == dollars })

        AppStart.touch(AppStart.scrolledTo(activity.findViewById(R.id.layoutViewExpirationDetails)!!))
        assertTrue("expirations: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.rewardsExpirationFragment })
        fun balance() = activity.findViewById<TextView>(R.id.tvRewardsBalance)?.takeIf { it.isShown }?.text?.toString()
        // The balance is the raw point count, not dollars: 1234 points show "1234".
        assertTrue("balance: ${balance()}", AppStart.idleUntil { balance() == points.toString() })
        // The points are expected to expire on the last day of the current year, in year-month-day
        // form.
        assertEquals("${LocalDate.now().year}-12-31", activity.findViewById<TextView>(R.id.tvRewardsExpiringDate)!!.text.toString())
    }
}
