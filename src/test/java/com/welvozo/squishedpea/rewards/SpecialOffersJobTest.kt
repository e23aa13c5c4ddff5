package com.welvozo.squishedpea.rewards

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * The rewards tab's special offers card lists the offers the card's points can buy (a donation is not one); an offer
 * costing more than the user has is shown unaffordable, and its details lock it with the points it needs.
 */
@RunWith(RobolectricTestRunner::class)
class SpecialOffersJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun specialOffersFromTheRewardsTab() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        val points = server.db.users.first { it.login == "pat@example.com" }.points
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_fuel_rewards
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.rewards_fragment })

        activity.findViewById<View>(R.id.clSpecialOffers)!!.performClick()
        assertTrue("offers: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.specialOfferFragment })
        val list = { activity.findViewById<RecyclerView>(R.id.specialOffersRv) }
        fun tiles() = (0 until (list()?.childCount ?: 0)).map { list()!!.getChildAt(it) }
        fun title(tile: View) = tile.findViewById<TextView>(R.id.activatedTileTitle)!!.text.toString()
        assertTrue("tiles: ${tiles().map(::title)}", AppStart.idleUntil { tiles().size == 2 })
        assertEquals(listOf("$5 off your next order", "A free holiday turkey"), tiles().map(::title))
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvCreditAmount)?.text?.toString() == points.toString() })
        val turkey = tiles().first { title(it) == "A free holiday turkey" }
        assertFalse("a 2000-point offer with $points points", turkey.findViewById<View>(R.id.activatedTileBackground)!!.isEnabled)
        assertTrue(tiles().first { title(it) == "$5 off your next order" }.findViewById<View>(R.id.activatedTileBackground)!!.isEnabled)

        turkey.performClick()
        assertTrue("details: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.specialOfferDetailsFragment })
        fun required() = activity.findViewById<TextView>(R.id.txtPointsRequired)?.text?.toString()
        assertTrue("required: ${required()}", AppStart.idleUntil { required() == "2000 points required" })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.imgNotEnoughPointLock)!!.visibility)
        assertFalse(activity.findViewById<View>(R.id.btnActivate)!!.isEnabled)
    }

    /** An offer the points can buy: its details' activate button asks first; confirmed, the server spends the points on it. */
    @Test
    fun anOfferIsBoughtWithPoints() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val before = pat.points
        val offer = server.db.offers.first { it.title == "$5 off your next order" }
        openDetails(activity, offer.title)
        confirm(activity)
        assertTrue("bought on the server", AppStart.idleUntil { synchronized(server.db) { offer.id in pat.redeemedOfferIds } })
        assertEquals(before - offer.points, synchronized(server.db) { pat.points })
        assertTrue("shown activated", AppStart.idleUntil { activity.findViewById<View>(R.id.tvSpecialOfferActivated)?.isShown == true })
    }

    /**
     * A buy the server refuses (the points spent elsewhere since the details opened), confirmed again once they are back:
     * the second confirm waits on its own answer, not showing the first's refusal at once, and buys the offer.
     */
    @Test
    fun aRefusedBuyConfirmedAgainWaitsForItsOwnAnswer() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val before = pat.points
        val offer = server.db.offers.first { it.title == "$5 off your next order" }
        openDetails(activity, offer.title)
        val progress = { activity.findViewById<View>(R.id.activateButtonLayout)!!.findViewById<View>(R.id.progressBar)!! }
        val retry = { activity.findViewById<View>(R.id.activateButtonLayout)!!.findViewById<View>(R.id.btnSpecialOfferActivate)!! }

        synchronized(server.db) { pat.points = 0 }
        confirm(activity)
        assertTrue("refused", AppStart.idleUntil { progress().visibility == View.GONE && retry().visibility == View.VISIBLE })
        assertFalse(synchronized(server.db) { offer.id in pat.redeemedOfferIds })

        // Confirmed again while the server holds its answer (it answers nothing while the test holds its data): the
        // progress shows, the refusal's button doesn't.
        synchronized(server.db) {
            pat.points = before
            confirm(activity)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, progress().visibility)
            assertEquals(View.GONE, retry().visibility)
        }
        assertTrue("bought on the server", AppStart.idleUntil { synchronized(server.db) { offer.id in pat.redeemedOfferIds } })
        assertEquals(before - offer.points, synchronized(server.db) { pat.points })
        assertTrue("shown activated", AppStart.idleUntil { activity.findViewById<View>(R.id.tvSpecialOfferActivated)?.isShown == true })
    }

    /** From the rewards tab, the special offers' tile titled [title] opened, its details' activate button enabled. */
    private fun openDetails(activity: MainActivity, title: String) {
        val nav = activity.getNavController()
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_fuel_rewards
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.rewards_fragment })
        activity.findViewById<View>(R.id.clSpecialOffers)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.specialOfferFragment })
        val list = { activity.findViewById<RecyclerView>(R.id.specialOffersRv) }
        fun tile() = (0 until (list()?.childCount ?: 0)).map { list()!!.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.activatedTileTitle)?.text?.toString() == title }
        assertTrue(AppStart.idleUntil { tile() != null })
        tile()!!.performClick()
        assertTrue("details: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.specialOfferDetailsFragment })
        assertTrue("activate", AppStart.idleUntil { activity.findViewById<View>(R.id.btnActivate)?.isEnabled == true })
    }

    /** The details' activate button touched and its confirm dialog's positive button. */
    private fun confirm(activity: MainActivity) {
        activity.findViewById<View>(R.id.btnActivate)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("confirm dialog", dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
    }
}
