package com.welvozo.squishedpea.save

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.view.adapter.CouponListHorizontalAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Address
import standin.server.StandInServer
import standin.server.User

/**
 * A signed-in user taps coupon tiles on the savings tab (`FragmentAction`): a clipped one opens its details, an unclipped one
 * is clipped; a shopper without a card is offered the create-card form.
 */
@RunWith(RobolectricTestRunner::class)
class SavingsCouponTapJobTest {
    /**
     * A new server is created in setUp for each test, so users added by one test do not reach
     * another.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun aClippedCouponsTileOpensItsDetailsAndAnUnclippedOneIsClipped() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_save

        // Every read of server.db is wrapped in the same lock, because the running server changes
        // these records, for example pat's clipped set, while the test reads them.
        val pat = synchronized(server.db) { server.db.users.first { it.login == "pat@example.com" } }
        // This count is taken before any tap and used for the badge check. For example, 3 clipped
        // coupons before the tap means the badge must read "4".
        val clippedBefore = synchronized(server.db) { pat.clippedCouponIds.size }
        // Both first calls throw if the server data lacks a clipped or an unclipped coupon for
        // pat, so the data must hold one of each.
        val (clipped, unclipped) = synchronized(server.db) {
            server.db.coupons.first { it.id in pat.clippedCouponIds } to server.db.coupons.first { it.id !in pat.clippedCouponIds }
        }
        // The coupon's tile, scrolled into the carousel's view.
        fun tile(description: String): View? = activity.findViewById<RecyclerView>(R.id.rvCoupons)?.let { rv ->
            val i = (rv.adapter as? CouponListHorizontalAdapter)?.currentList
                ?.indexOfFirst { (it as? CouponCarouselItem.CouponItem)?.description == description } ?: -1
            // indexOfFirst gives -1 when the description is absent or the adapter is another type.
            // A position with no bound holder is scrolled to, and the holder stays null until a
            // later layout pass, so every caller polls tile() inside idleUntil.
            if (i >= 0 && rv.findViewHolderForAdapterPosition(i) == null) rv.scrollToPosition(i)
            rv.findViewHolderForAdapterPosition(i)?.itemView
        }
        assertTrue("the clipped coupon's tile: ${(activity.findViewById<RecyclerView>(R.id.rvCoupons)?.adapter as? CouponListHorizontalAdapter)?.currentList}", AppStart.idleUntil { tile(clipped.description)?.findViewById<View>(R.id.btnShop)?.isShown == true })

        // An unclipped coupon's tile: the server clips it and the tile shows it clipped.
        assertTrue(AppStart.idleUntil { tile(unclipped.description)?.findViewById<View>(R.id.btnClip)?.isShown == true })
        // Clicks the whole tile rather than its clip button. The tile's own click is what leads to
        // the clip.
        tile(unclipped.description)!!.performClick()
        // Checks the server's record, not the screen, so this shows the tap reached the server.
        assertTrue("not clipped", AppStart.idleUntil { synchronized(server.db) { unclipped.id in pat.clippedCouponIds } })
        assertTrue("the tile shows it clipped", AppStart.idleUntil { tile(unclipped.description)?.findViewById<View>(R.id.btnShop)?.isShown == true })
        // The coupon button counts it among the clipped.
        assertTrue("the count", AppStart.idleUntil { activity.findViewById<TextView>(R.id.fabCount)?.text?.toString() == "${clippedBefore + 1}" })

        // A clipped coupon's tile opens that coupon's details.
        assertTrue(AppStart.idleUntil { tile(clipped.description) != null })
        // The clipped coupon is looked up again after the clip, because the carousel may rebind or
        // move its tiles.
        tile(clipped.description)!!.performClick()
        assertTrue("details not opened: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.couponDetailsFragment })
        // The couponId argument must match the tapped coupon's id, not merely any coupon's.
        assertEquals(clipped.id, nav.currentBackStackEntry!!.arguments!!.getString("couponId"))
    }

    @Test
    fun aCardlessShoppersTileOpensTheCreateCardForm() {
        val noor = User("U72", "noor@example.com", "Quay2026!", "Noor", "Haddad", "noor@example.com", "207-555-0172", "", 0,
            server.db.stores.first().id, Address(72, "", "", "", "", ""), mutableListOf(), mutableSetOf(), mutableListOf())
        // Noor is added under the lock before launch, so the server already knows her when she
        // signs in.
        synchronized(server.db) { server.db.users.add(noor) }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity, noor.login, noor.password)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_save
        val coupons = { activity.findViewById<RecyclerView>(R.id.rvCoupons) }
        assertTrue("a coupon's tile", AppStart.idleUntil { coupons()?.getChildAt(0)?.isShown == true })
        // Touches the first child, whatever coupon it holds, because for this user any tile is
        // expected to lead to the card form.
        AppStart.touch(coupons()!!.getChildAt(0))
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.createLoyaltyCardFragment })
        assertEquals(noor.email, nav.currentBackStackEntry!!.arguments!!.getString("email"))
    }
}
