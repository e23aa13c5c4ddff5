/*
 * Signs a shopper in, returns to home through the bottom bar, and clips a coupon from home's
 * carousel. The coupon to clip is picked from the server's data as one this shopper has not
 * clipped yet, so its tile starts with a Clip button. The test then checks the tile's new state,
 * the server's record and that the screen did not change.
 */
package com.welvozo.squishedpea.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/** From the app's start: a signed-in shopper clips a coupon from home's coupon carousel, and the server keeps it clipped. */
@RunWith(RobolectricTestRunner::class)
class HomeCouponClipJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun aCouponClippedOnHomeIsKeptByTheServer() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        // Sign-in leaves home, and the tab switch that follows rebuilds home for the signed-in
        // shopper.
        AppStart.signIn(activity)
        // Back on home (by the bottom bar), the screen reads the signed-in shopper.
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_save
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_save })
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_home
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })

        // The shopper's server-side record, whose clippedCouponIds list is checked again after the
        // clip.
        val pat = server.db.users.first { it.login == "pat@example.com" }
        // This throws NoSuchElementException if every coupon is already clipped.
        val coupon = server.db.coupons.first { it.id !in pat.clippedCouponIds }
        // Only the RecyclerView's attached children are searched, so this returns null until the
        // coupon's row is laid out. It is re-run on each poll because rows can be rebound.
        fun tile(): View? = activity.findViewById<RecyclerView>(R.id.rvCoupons)?.let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tvCouponDescription)?.text?.toString() == coupon.description }
        }
        assertTrue("the coupon's tile on home", AppStart.idleUntil { tile()?.findViewById<View>(R.id.btnClip)?.isShown == true })

        tile()!!.findViewById<View>(R.id.btnClip)!!.performClick()
        // A clipped tile shows Shop in place of Clip.
        assertTrue("the tile shows it clipped", AppStart.idleUntil {
            tile()?.let { it.findViewById<View>(R.id.btnShop)!!.isShown && !it.findViewById<View>(R.id.btnClip)!!.isShown } == true
        })
        assertTrue(coupon.id in pat.clippedCouponIds)
        // Clipping keeps the shopper on home.
        assertTrue(nav.currentDestination?.id == R.id.navigation_home)
    }
}
