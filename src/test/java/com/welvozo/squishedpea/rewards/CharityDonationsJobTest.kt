/*
 * Walks one donation from launch to the donation history. The test records the user's points and
 * donation count first, and every later expected value is derived from them. It opens donations
 * from the rewards tab and checks the points and the charity text against the server's data. It
 * picks the fifth amount, then confirms in the redeem dialog. It then checks the server's points
 * and donations, the success dialog, and finally a history row matched by charity title, with its
 * amount and date.
 */
package com.welvozo.squishedpea.rewards

import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.rewards.view.CharityDonationsFragment
import com.welvozo.squishedpea.utils.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * From the rewards tab's donations a signed-in user sees the card's points and the charity's text from the server,
 * picks $5 (500 points), confirms it in the redeem dialog; the server takes the points and keeps the donation, and
 * the success dialog shows the points left and what was given; the donation history then lists it.
 */
@RunWith(RobolectricTestRunner::class)
class CharityDonationsJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun donatePointsFromTheRewardsTab() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        val pat = server.db.users.first { it.login == "pat@example.com" }
        // Captured before anything is redeemed; for example, with 1200 points every later check
        // expects 700.
        val before = pat.points
        // Only the count is kept, so the check after redemption looks for exactly one new
        // donation.
        val donations = pat.donations.size

        activity.getBottomNavigationView().selectedItemId = R.id.navigation_fuel_rewards
        fun shown() = activity.findViewById<TextView>(R.id.tvPointsExpireLineOne)?.takeIf { it.isShown }?.text?.toString()
        // The trailing space keeps a points line starting "1200 " from matching a before of 120.
        assertTrue("points line: " + shown(), AppStart.idleUntil { shown()?.startsWith("$before ") == true })
        activity.findViewById<TextView>(R.id.tvDonationsTitle)!!.performClick()
        assertTrue("donations: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.charityDonationsFragment })

        fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()
        assertTrue("points: ${text(R.id.totalPointsText)}", AppStart.idleUntil { text(R.id.totalPointsText) == before.toString() })
        assertTrue("charity: ${text(R.id.charityDescription)}", AppStart.idleUntil {
            text(R.id.charityDescription) == server.db.content.first { it.region == "charity_donation" && it.key == "charity_description" }.bodyCopy
        })
        val spinner = { activity.findViewById<Spinner>(R.id.spinnerDonateToPolice) }
        // One choice per 100 points, by integer division: 1250 points gives 12 choices.
        assertTrue(AppStart.idleUntil { spinner()?.adapter?.count == before / 100 })
        // Index 4 is the fifth choice, which the check below expects to be 500 points; this needs
        // at least 500 points, or there is no fifth choice.
        spinner()!!.setSelection(4)
        // The fragment is fetched to read its view model's selection directly.
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as CharityDonationsFragment
        assertTrue("choice taken", AppStart.idleUntil { screen.viewModel.selectedItem?.points == 500 })
        // The balance line previews the points left before anything is sent; the server is
        // unchanged at this point.
        assertEquals(activity.getString(R.string.number_points, before - 500), text(R.id.balancePointsText))

        activity.findViewById<Button>(R.id.btnRedeem)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("redeem dialog", dialog != null && dialog.isShowing)
        // The dialog text is built from 500 points and 5 dollars.
        assertEquals(activity.getString(R.string.rewards_donations_redeem_dialog_text, 500, 5), dialog.findViewById<TextView>(R.id.tvRedeemPoints)!!.text.toString())
        dialog.findViewById<Button>(R.id.btnReedem)!!.performClick()

        assertTrue("success: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.charityDonationsRedeemSuccessFragment })
        // Reaching the success screen is taken to mean the server has already taken the points.
        assertEquals(before - 500, pat.points)
        assertEquals(donations + 1, pat.donations.size)
        // first() is expected to be the new donation, so the server keeps the newest at the front.
        assertEquals(500, pat.donations.first().points)
        val success = { id: Int -> ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString() }
        assertTrue("points left: ${success(R.id.tvPointsAmount)}", AppStart.idleUntil { success(R.id.tvPointsAmount) == (before - 500).toString() })
        assertEquals(activity.getString(R.string.thank_you_donation_summary, "$5"), success(R.id.tvDonationSummary))

        // The donation history (its opener, the rewards details' "see my donation history", is on a screen nothing
        // reaches) lists the $5 just given to the charity, from the server's history.
        nav.navigate(R.id.donationHistoryFragment)
        fun row(): View? = activity.findViewById<RecyclerView>(R.id.rvDonationHistory)?.let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull {
                // A row counts only if it is shown and its charity name matches the new donation's
                // title.
                it.isShown && it.findViewById<TextView>(R.id.tvCharityName)?.text?.toString() == pat.donations.first().title
            }
        }
        assertTrue("history: ${nav.currentDestination}", AppStart.idleUntil { row() != null })
        // The 500 points appear in the history as a $5 amount.
        assertEquals("$5", row()!!.findViewById<TextView>(R.id.tvAmount)!!.text.toString())
        // The expected date is formatted by the app's own helper, so the check follows whatever
        // format that helper uses.
        assertEquals(DateTimeFormatter.getDateForDonationHistory(pat.donations.first().date), row()!!.findViewById<TextView>(R.id.tvDate)!!.text.toString())
    }
}
