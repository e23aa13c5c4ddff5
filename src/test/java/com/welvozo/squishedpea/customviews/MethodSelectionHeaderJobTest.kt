/*
 * Two Robolectric tests, each against a fresh StandInServer, check the browsing header on the main
 * screens. Without signing in, touching methodOne on home must reach the method selector screen.
 * Signed in, the header's methodTwo must show the try_pick_main_subtitle text. On shop, cart and
 * home in turn, touching it must open a MethodSelectorBottomSheet with two rows. Home's sheet is
 * left open so that its first row leads to the method selector screen.
 */
package com.welvozo.squishedpea.customviews

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.methodselector.view.MethodSelectorBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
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
        // Waiting for home first ensures the header found next belongs to the home screen.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        val header = activity.findViewById<View>(R.id.methodSelectionBrowsing)!!
        AppStart.touch(header.findViewById(R.id.methodOne)!!)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.methodSelectorScreenFragment })
    }

    /**
     * A signed-in shopper who has chosen no method (Pat, whose store offers several): the browsing bar's second half reads
     * "Try pickup or delivery", and a touch on it runs the screen's handler (PeapodMethodSelectionBrowsing.onContinue):
     * Shop's, the cart's and home's open the method choice; home's pick opens the method selection.
     */
    @Test
    fun theBrowsingBarsSecondHalfOffersPickupOrDelivery() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        // The nav host's child manager holds both the tab fragments and the bottom sheet, so all
        // three helpers below search it.
        val host = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).childFragmentManager
        // Going through the primary navigation fragment finds the header of the tab now shown, not
        // merely the first matching view anywhere in the activity.
        fun secondHalf() = host.primaryNavigationFragment?.view?.findViewById<View>(R.id.methodSelectionBrowsing)?.findViewById<View>(R.id.methodTwo)
        // The isAdded filter skips a sheet no longer attached; null means no sheet is open.
        fun sheet() = host.fragments.filterIsInstance<MethodSelectorBottomSheet>().firstOrNull { it.isAdded }
        fun rows() = sheet()?.view?.findViewById<RecyclerView>(R.id.rvServiceOptions)
        assertTrue(AppStart.idleUntil { secondHalf()?.isShown == true })
        assertEquals(activity.getString(R.string.try_pick_main_subtitle), secondHalf()!!.findViewById<TextView>(R.id.optionSubtitle)!!.text.toString())

        listOf(R.id.navigation_shop, R.id.navigation_cart, R.id.navigation_home).forEach { tab ->
            AppStart.touch(activity.findViewById(tab)!!)
            // Both conditions are awaited, because the destination can change before the new tab's
            // header is shown; the tab's id is the failure text.
            assertTrue("$tab", AppStart.idleUntil { nav.currentDestination?.id == tab && secondHalf()?.isShown == true })
            AppStart.touch(secondHalf()!!)
            assertTrue("$tab's method choice", AppStart.idleUntil { rows()?.childCount == 2 })
            // Home's sheet is not dismissed, so after the loop it is still open for the row
            // touched below.
            if (tab != R.id.navigation_home) {
                sheet()!!.dismiss()
                // Waiting until no sheet remains keeps the next tab's sheet() from finding this
                // one.
                assertTrue(AppStart.idleUntil { sheet() == null })
            }
        }
        AppStart.touch(rows()!!.getChildAt(0))
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.methodSelectorScreenFragment })
    }
}
