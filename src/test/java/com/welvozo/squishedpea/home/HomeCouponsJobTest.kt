/*
 * Checks home's coupon carousel against the server's data: the first coupon's description must
 * appear on one of the carousel's tiles. View All, and then a tap on a tile after going back, must
 * each open the coupon list.
 */
package com.welvozo.squishedpea.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import standin.server.StandInServer

/** From the app's start: home's coupon carousel shows the server's coupons; its View All and a coupon's tile open the coupon list. */
@RunWith(RobolectricTestRunner::class)
class HomeCouponsJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun homeCouponCarouselShowsTheServersCouponsAndViewAllAndATileOpenTheList() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        val coupon = server.db.coupons.first()
        // Only laid-out children are checked, and the count reads as 0 while the list is not yet
        // on screen, so each poll simply finds no match until the rows bind.
        assertTrue("coupon not on home", AppStart.idleUntil {
            val rv = activity.findViewById<RecyclerView>(R.id.rvCoupons)
            (0 until (rv?.childCount ?: 0)).any {
                rv!!.getChildAt(it).findViewById<TextView>(R.id.tvCouponDescription)?.text?.toString() == coupon.description
            }
        })
        // The carousel container itself has to be visible, not just its rows.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.couponCarousel)!!.visibility)

        activity.findViewById<View>(R.id.tvViewAll)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.couponListFragment })

        // Back home, a tap on a coupon's tile opens the coupon list as well.
        nav.popBackStack()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home && activity.findViewById<View>(R.id.tvCouponDescription) != null })
        // findViewById returns the first description found in the view tree. The loop then climbs
        // to the view whose parent is the RecyclerView, which is the tile's row itself.
        var tile = activity.findViewById<View>(R.id.tvCouponDescription)!!
        while (tile.parent !is RecyclerView) tile = tile.parent as View
        // The click goes to the row, not to the description text, so it exercises the tile's own
        // listener.
        tile.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.couponListFragment })
    }
}
