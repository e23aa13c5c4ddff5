package com.welvozo.squishedpea.rewards

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.rewards.view.GasSavingsFragment
import org.junit.After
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
        server.stop(); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY); System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    @Test
    fun redeemGasSavingsFromTheRewardsTab() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val before = pat.points

        activity.getBottomNavigationView().selectedItemId = R.id.navigation_fuel_rewards
        fun shown() = activity.findViewById<TextView>(R.id.tvPointsExpireLineOne)?.takeIf { it.isShown }?.text?.toString()
        assertTrue("points line: " + shown(), AppStart.idleUntil { shown()?.startsWith("$before ") == true })
        activity.findViewById<View>(R.id.clFuel)!!.performClick()
        assertTrue("gas savings: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.gasSavingsFragment })

        val spinner = { activity.findViewById<Spinner>(R.id.spinner) }
        assertTrue(AppStart.idleUntil { spinner()?.adapter?.count == before / 100 })
        spinner()!!.setSelection(0)
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as GasSavingsFragment
        assertTrue("choice taken", AppStart.idleUntil { screen.viewModel.selectedReward?.points == 100 })
        activity.findViewById<View>(R.id.btnRedeem)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue("confirm dialog", confirm != null && confirm.isShowing)
        confirm.findViewById<View>(R.id.cancelBtn)!!.performClick()

        assertTrue("redeemed on the server", AppStart.idleUntil { synchronized(server.db) { pat.points == before - 100 } })
        assertTrue("success screen: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.gasSavingsRedeemSuccessFragment })
        val description = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvDescription)?.text?.toString() }
        assertTrue("told: ${description()}", AppStart.idleUntil { description() == "$1" })
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnDone)!!.performClick()
        assertTrue("back on gas savings", AppStart.idleUntil { nav.currentDestination?.id == R.id.gasSavingsFragment })
        val pointsLine = { activity.findViewById<TextView>(R.id.pointsText)?.text?.toString() }
        assertTrue("points left: ${pointsLine()}", AppStart.idleUntil { pointsLine() == screen.getString(R.string.rewards_gas_points_available, (before - 100).toString()) })
    }
}
