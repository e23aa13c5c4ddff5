package com.welvozo.squishedpea.rewards

import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.rewards.view.GroceryDollarsFragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** From the rewards tab's my rewards a signed-in user opens grocery dollars with the card's points, redeems 100 of them and sees the balance left. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // a tall screen: my rewards doesn't scroll, and its rows stand below a short one's edge
class GroceryDollarsJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun redeemGroceryDollarsFromTheRewardsTab() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val before = pat.points

        activity.getBottomNavigationView().selectedItemId = R.id.navigation_fuel_rewards
        fun shown() = activity.findViewById<TextView>(R.id.tvPointsExpireLineOne)?.takeIf { it.isShown }?.text?.toString()
        assertTrue("points line: " + shown(), AppStart.idleUntil { shown()?.startsWith("$before ") == true })
        // The tab's banner opens my rewards; its grocery dollars row, touched where it is drawn, opens grocery dollars.
        AppStart.touch(activity.findViewById(R.id.ivRewardsBanner)!!)
        fun balance() = activity.findViewById<TextView>(R.id.tvPointBalance)?.takeIf { it.isShown }?.text?.toString()
        assertTrue("my rewards: ${balance()}", AppStart.idleUntil { balance()?.startsWith("$before ") == true })
        AppStart.touch(AppStart.scrolledTo(activity.findViewById(R.id.layoutRedeemGroceryDollars)!!))
        assertTrue("grocery dollars: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.groceryDollarsFragment })

        // One choice per hundred points; the user picks the first ($1 for 100 points) and redeems it.
        val spinner = { activity.findViewById<Spinner>(R.id.pointsSpinner) }
        assertTrue(AppStart.idleUntil { spinner()?.adapter?.count == before / 100 })
        spinner()!!.setSelection(0)
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as GroceryDollarsFragment
        assertTrue("choice taken", AppStart.idleUntil { screen.viewModel.selectedItem?.points == 100 })
        // The screen reads: the points, the points the choice leaves, and buttons with words.
        fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()
        assertEquals(before.toString(), text(R.id.tvPointsBalance))
        assertEquals(activity.getString(R.string.grocery_dollars_qty_label_grocery_dollars, before - 100), text(R.id.tvGroceryDollars))
        assertEquals(activity.getString(R.string.button_redeem), text(R.id.toolbarButton))
        assertTrue(text(R.id.actionButton).isNotBlank())
        activity.findViewById<android.view.View>(R.id.toolbarButton)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("confirm dialog", dialog != null && dialog.isShowing)
        dialog.findViewById<Button>(R.id.buttonCreate)!!.performClick()

        assertTrue("success: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.groceryDollarsRedeemSuccessFragment })
        assertEquals(before - 100, pat.points)
        val left = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textViewPointsValue)?.text?.toString() }
        assertTrue("points left shown: ${left()}", AppStart.idleUntil { left() == (before - 100).toString() })

        // The success's shop button (RedeemSuccessClickListener2) goes back to the tab's main screen, with the points left.
        ShadowDialog.getLatestDialog()!!.findViewById<Button>(R.id.CTA1)!!.performClick()
        assertTrue("back: ${nav.currentDestination} ${shown()}", AppStart.idleUntil {
            nav.currentDestination?.id == R.id.rewards_fragment && shown()?.startsWith("${before - 100} ") == true
        })
        // It went there once (the dialog's dismissal doesn't go again), so two backs leave the rewards tab.
        repeat(2) {
            activity.onBackPressedDispatcher.onBackPressed()
            AppStart.idleUntil(500) { false }
        }
        assertTrue("after two backs: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id != R.id.rewards_fragment })
    }

    /**
     * The success's Redeem again, touched where it is drawn, leaves the dialog and the form for my rewards, which opened the
     * form; the dialog's dismissal then lands on the tab's main screen (its navigateBack), as its shop button does.
     */
    @Test
    fun redeemAgainLeavesForTheScreenThatOpenedTheForm() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        val pat = server.db.users.first { it.login == "pat@example.com" }
        AppStart.touch(activity.findViewById(R.id.navigation_fuel_rewards)!!)
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvPointsExpireLineOne)?.takeIf { it.isShown }?.text?.startsWith("${pat.points} ") == true })
        AppStart.touch(activity.findViewById(R.id.ivRewardsBanner)!!)
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvPointBalance)?.takeIf { it.isShown }?.text?.startsWith("${pat.points} ") == true })
        val myRewards = nav.currentDestination!!.id
        AppStart.touch(AppStart.scrolledTo(activity.findViewById(R.id.layoutRedeemGroceryDollars)!!))
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.groceryDollarsFragment &&
            (activity.findViewById<Spinner>(R.id.pointsSpinner)?.adapter?.count ?: 0) > 0 })
        activity.findViewById<Spinner>(R.id.pointsSpinner)!!.setSelection(0)
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as GroceryDollarsFragment
        assertTrue("choice taken", AppStart.idleUntil { screen.viewModel.selectedItem?.points == 100 })
        AppStart.touch(activity.findViewById(R.id.toolbarButton)!!)
        val shown = { id: Int -> ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id)?.takeIf { it.isShown } }
        assertTrue("confirm dialog", AppStart.idleUntil { shown(R.id.buttonCreate) != null })
        AppStart.touch(shown(R.id.buttonCreate)!!)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.groceryDollarsRedeemSuccessFragment && shown(R.id.btnRedeemAgain) != null })

        AppStart.touch(shown(R.id.btnRedeemAgain)!!)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.rewards_fragment })
        assertTrue(listOf(R.id.groceryDollarsRedeemSuccessFragment, R.id.groceryDollarsFragment, myRewards)
            .all { runCatching { nav.getBackStackEntry(it) }.isFailure })
    }

    /** Points spent elsewhere after the screen opened: the server refuses; the screen stays and says so, and no points go. */
    @Test
    fun aRefusedRedemptionSaysSomethingWentWrong() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        val pat = server.db.users.first { it.login == "pat@example.com" }
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_fuel_rewards
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvPointsExpireLineOne)?.takeIf { it.isShown }?.text?.startsWith("${pat.points} ") == true })
        activity.findViewById<android.view.View>(R.id.clGrocery)!!.performClick()
        assertTrue(AppStart.idleUntil { activity.findViewById<Spinner>(R.id.pointsSpinner)?.adapter?.count == pat.points / 100 })
        synchronized(server.db) { pat.points = 50 }
        activity.findViewById<android.view.View>(R.id.toolbarButton)!!.performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<Button>(R.id.buttonCreate)!!.performClick()

        val told = { activity.findViewById<TextView>(R.id.snackbarText)?.text?.toString() }
        assertTrue("told: ${told()}", AppStart.idleUntil { told() == activity.getString(R.string.oops_something_went_wrong_please_try_again) })
        assertEquals(R.id.groceryDollarsFragment, nav.currentDestination?.id)
        assertEquals(50, synchronized(server.db) { pat.points })
    }
}
