/*
 * Launches the app against a per-test server and drives the savings tab's coupon carousel through
 * Robolectric. setUp creates the server that AppStart.launch needs, and tearDown stops it and
 * clears the server URL property. One test clips a coupon as a signed-in user and checks the tile,
 * the server's record and the count badge. The other stays a guest and checks that Clip leads to
 * sign-in and changes nothing on the server.
 */
package com.welvozo.squishedpea.save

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

/** A signed-in user clips a coupon on the savings tab: the tile shows it clipped, the coupon button counts it, the server keeps it. */
@RunWith(RobolectricTestRunner::class)
class ClipCouponJobTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        // System properties live for the whole JVM, so the URL is cleared here to keep it from
        // reaching the next test.
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun clipCouponOnTheSavingsTab() {
        val activity = AppStart.launch(server)
        val navController = activity.getNavController()
        assertTrue(AppStart.idleUntil { navController.currentDestination?.id == R.id.navigation_home })
        AppStart.signIn(activity)

        activity.getBottomNavigationView().selectedItemId = R.id.navigation_save
        val pat = server.db.users.first { it.login == "pat@example.com" }
        // Only a coupon Pat has not clipped can show the change; first throws if every coupon is
        // clipped already.
        val coupon = server.db.coupons.first { it.id !in pat.clippedCouponIds }
        val clippedBefore = pat.clippedCouponIds.size
        // Re-queried on each poll because the RecyclerView rebinds its children; returns null
        // while the tile is not attached.
        fun tile(): View? = activity.findViewById<RecyclerView>(R.id.rvCoupons)?.let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tvCouponDescription)?.text?.toString() == coupon.description }
        }
        assertTrue("the coupon's tile", AppStart.idleUntil { tile()?.findViewById<View>(R.id.btnClip)?.isShown == true })

        tile()!!.findViewById<View>(R.id.btnClip)!!.performClick()
        assertTrue("the tile shows it clipped", AppStart.idleUntil {
            tile()?.let { it.findViewById<View>(R.id.btnShop)!!.isShown && !it.findViewById<View>(R.id.btnClip)!!.isShown } == true
        })
        assertTrue(coupon.id in pat.clippedCouponIds)
        val count = { activity.findViewById<TextView>(R.id.fabCount)!!.text.toString() }
        // The expected text is the earlier size plus one, e.g. 3 clipped before gives "4".
        assertTrue("counted among the clipped: ${count()}", AppStart.idleUntil { count() == (clippedBefore + 1).toString() })
    }

    /** A guest's Clip on the savings tab's carousel opens sign-in, as the tile's own tap does; nothing is clipped. */
    @Test
    fun aGuestsClipOpensSignIn() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_save
        fun clip(): View? = activity.findViewById<RecyclerView>(R.id.rvCoupons)?.getChildAt(0)?.findViewById<View>(R.id.btnClip)
        assertTrue("a tile's Clip", AppStart.idleUntil { clip()?.isShown == true })
        // toSet copies each user's ids, so the snapshot stays fixed when the server's lists
        // change.
        val clipped = server.db.users.map { it.clippedCouponIds.toSet() }

        clip()!!.performClick()
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.loginFragment && activity.findViewById<View>(R.id.buttonSubmit)?.isShown == true })
        assertEquals(clipped, server.db.users.map { it.clippedCouponIds.toSet() })
    }
}
