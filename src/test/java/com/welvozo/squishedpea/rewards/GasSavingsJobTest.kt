package com.welvozo.squishedpea.rewards

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.rewards.view.GasSavingsFragment
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** From the rewards tab a signed-in user opens gas savings with the card's points, confirms 100 of them, sees the success screen with what they earned, and back on gas savings the points left. */
@RunWith(RobolectricTestRunner::class)
class GasSavingsJobTest {
    private lateinit var server: StandInServer

    // A spinner tells its listener of a new selection at its next layout, as on a device (Robolectric's own
    // spinner tells it at once, which would let the choices' reload after the redemption change the chosen one
    // before the screen reads it).
    @Before fun setUp() { System.setProperty("robolectric.useRealSpinnerSelection", "true"); server = StandInServer.start() }

    @After fun tearDown() {
        AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY); System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    /** Signed in, the rewards tab's gas card opens gas savings with the card's points; gives the activity and those points. */
    private fun openGasSavings(): Pair<MainActivity, Int> {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        val before = synchronized(server.db) { server.db.users.first { it.login == "pat@example.com" }.points }
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_fuel_rewards
        fun shown() = activity.findViewById<TextView>(R.id.tvPointsExpireLineOne)?.takeIf { it.isShown }?.text?.toString()
        assertTrue("points line: " + shown(), AppStart.idleUntil { shown()?.startsWith("$before ") == true })
        activity.findViewById<View>(R.id.clFuel)!!.performClick()
        val nav = activity.getNavController()
        assertTrue("gas savings: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.gasSavingsFragment })
        return activity to before
    }

    @Test
    fun redeemGasSavingsFromTheRewardsTab() {
        val (activity, before) = openGasSavings()
        val nav = activity.getNavController()
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val rewards = synchronized(server.db) { pat.rewardsToApply }

        val spinner = { activity.findViewById<Spinner>(R.id.spinner) }
        assertTrue(AppStart.idleUntil { spinner()?.adapter?.count == before / 100 })
        // The gas panel words the points as the dollars they are worth.
        val panel = { activity.findViewById<TextView>(R.id.gas_savings_subtitle_text)?.text?.toString() }
        assertTrue("panel: ${panel()}", AppStart.idleUntil { panel() == "$${before / 100} in gas savings available" })
        spinner()!!.setSelection(0)
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as GasSavingsFragment
        assertTrue("choice taken", AppStart.idleUntil { screen.viewModel.selectedReward?.points == 100 })
        activity.findViewById<View>(R.id.btnRedeem)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue("confirm dialog", confirm != null && confirm.isShowing)
        // The shopper's first redemption: the dialog tells what the savings cover, not that they were used this week.
        assertEquals("Your savings apply to one fill-up of up to 35 gallons.", confirm.findViewById<TextView>(R.id.alreadyRedeemedThisWeek)!!.text.toString())
        confirm.findViewById<View>(R.id.cancelBtn)!!.performClick()

        assertTrue("redeemed on the server", AppStart.idleUntil { synchronized(server.db) { pat.points == before - 100 } })
        // Gas savings go on the card: the next order's rewards savings stay as they were.
        assertEquals(rewards, synchronized(server.db) { pat.rewardsToApply }, 0.0)
        assertTrue("success screen: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.gasSavingsRedeemSuccessFragment })
        val description = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.toString() }
        assertTrue("told: ${description()}", AppStart.idleUntil { description() == "$1" })
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnDone)!!.performClick()
        assertTrue("back on gas savings", AppStart.idleUntil { nav.currentDestination?.id == R.id.gasSavingsFragment })
        val pointsLine = { activity.findViewById<TextView>(R.id.pointsText)?.text?.toString() }
        assertTrue("points left: ${pointsLine()}", AppStart.idleUntil { pointsLine() == screen.getString(R.string.rewards_gas_points_available, (before - 100).toString()) })
    }

    /** Points spent elsewhere after the screen opened: the server refuses, the screen asks to try again with the server's words. */
    @Test
    fun aRefusedRedemptionAsksToTryAgain() {
        val (activity, before) = openGasSavings()
        assertTrue(AppStart.idleUntil { activity.findViewById<Spinner>(R.id.spinner)?.adapter?.count == before / 100 })
        val pat = server.db.users.first { it.login == "pat@example.com" }
        synchronized(server.db) { pat.points = 50 }
        activity.findViewById<View>(R.id.btnRedeem)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        confirm.findViewById<View>(R.id.cancelBtn)!!.performClick()

        val told = { ShadowDialog.getLatestDialog()?.takeIf { it !== confirm }?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        val words = activity.getString(R.string.rewards_gas_panel_redeem_try_again_message)
        assertTrue("told: ${told()}", AppStart.idleUntil { told() == "$words\nYou don't have enough points" })
        assertEquals(R.id.gasSavingsFragment, activity.getNavController().currentDestination?.id)
        assertEquals(50, synchronized(server.db) { pat.points })
    }
}
