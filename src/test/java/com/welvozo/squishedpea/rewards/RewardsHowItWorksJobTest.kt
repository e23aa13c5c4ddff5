/*
 * Signs in, opens the rewards tab, follows its How it works link to the dialog destination, checks
 * the sheet's texts, toggles one section and closes the sheet back to the tab. Views are looked up
 * in the dialog rather than the activity, since the sheet has its own window.
 */
package com.welvozo.squishedpea.rewards

import android.view.View
import android.widget.TextView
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
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** The rewards tab's How it works link opens the sheet with the brand's sections; a section's header opens and closes it; the close button goes back to the tab. */
@RunWith(RobolectricTestRunner::class)
class RewardsHowItWorksJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    /**
     * The server is stopped and its URL property cleared after each test, so the next one starts
     * from a new server.
     */
    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun howItWorksFromTheRewardsTab() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_fuel_rewards
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.rewards_fragment })

        activity.findViewById<TextView>(R.id.tvHowItWorks)!!.performClick()
        assertTrue("sheet: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.rewardsHowItWorkDialog })
        // Robolectric's latest shown dialog is the sheet; it is kept so every later lookup
        // searches its views.
        val dialog = ShadowDialog.getLatestDialog()
        // Waits on one section title, then reads the other texts once.
        assertTrue(AppStart.idleUntil { dialog.findViewById<TextView>(R.id.tvHowItWorkGasSavingsTitle)?.text?.toString() == "Gas savings" })
        assertEquals("How it works", dialog.findViewById<TextView>(R.id.title)!!.text.toString())
        // Only a phrase is checked, as the description holds more text.
        assertTrue(dialog.findViewById<TextView>(R.id.tvHowItWorkDesc)!!.text.contains("Earn points on every order"))
        assertEquals("Donations", dialog.findViewById<TextView>(R.id.tvHowItWorkDonationsTitle)!!.text.toString())

        // The description starts hidden, and each click on its header flips it: hidden, shown,
        // hidden again.
        val gasDes = dialog.findViewById<View>(R.id.tvHowItWorkGasSavingsDes)!!
        assertEquals(View.GONE, gasDes.visibility)
        dialog.findViewById<View>(R.id.layoutGasSavingsHeader)!!.performClick()
        assertEquals(View.VISIBLE, gasDes.visibility)
        dialog.findViewById<View>(R.id.layoutGasSavingsHeader)!!.performClick()
        assertEquals(View.GONE, gasDes.visibility)

        // Closing pops the dialog destination, so the controller is back on the tab.
        AppStart.touch(dialog.findViewById(R.id.closeButton)!!)
        assertTrue("back on the tab: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.rewards_fragment })
    }
}
