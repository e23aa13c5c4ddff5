package com.welvozo.squishedpea.save

import android.os.Looper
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import standin.server.Coupon
import standin.server.ShoppingList
import standin.server.StandInServer

/**
 * A signed-in user clips a coupon on the savings tab, then the drawer's Rewards Card, whose coupon tab is the clipped
 * coupons screen, lists it with the coupons the server already had clipped, and none other; a tap on its tile takes it
 * off the shopping list, and its shop button opens the coupon's details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // a tall screen: the card leaves its coupon tab the height its rows above it don't take
class ClippedCouponsJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun aClippedCouponIsListedAmongTheClipped() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val coupon = server.db.coupons.first { it.id !in pat.clippedCouponIds }
        // Pat's shopping list holds the coupon already.
        val shoppingList = ShoppingList("L1", couponIds = mutableListOf(coupon.id)).also { pat.lists.add(it) }
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        val nav = activity.getNavController()
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_save
        fun tile(id: Int, description: String): View? = activity.findViewById<RecyclerView>(id)?.let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tvCouponDescription)?.text?.toString() == description }
        }
        assertTrue("the coupon's tile", AppStart.idleUntil { tile(R.id.rvCoupons, coupon.description)?.findViewById<View>(R.id.btnClip)?.isShown == true })
        tile(R.id.rvCoupons, coupon.description)!!.findViewById<View>(R.id.btnClip)!!.performClick()
        assertTrue("clipped on the server", AppStart.idleUntil { coupon.id in pat.clippedCouponIds })

        activity.binding!!.navView.menu.performIdentifierAction(R.id.navigation_wallet_rewards, 0)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.rewardsCardFragment })
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        fun clippedList() = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        val clipped = synchronized(server.db) { server.db.coupons.filter { it.id in pat.clippedCouponIds } }
        // The tiles the user scrolls through, top to bottom.
        fun shown(): List<String> {
            val rv = clippedList() ?: return emptyList()
            val seen = linkedSetOf<String>()
            for (i in 0 until (rv.adapter?.itemCount ?: 0)) {
                rv.scrollToPosition(i)
                shadowOf(Looper.getMainLooper()).idle()
                (0 until rv.childCount).mapNotNullTo(seen) { rv.getChildAt(it).findViewById<TextView>(R.id.descriptionText)?.text?.toString() }
            }
            rv.scrollToPosition(0)
            shadowOf(Looper.getMainLooper()).idle()
            return seen.toList()
        }
        assertTrue("the clipped coupons: ${shown()}", AppStart.idleUntil { shown().sorted() == clipped.map { it.description }.sorted() })
        assertTrue(coupon.description in shown())

        val list = clippedList()!!
        fun row(): View? = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.descriptionText)?.text?.toString() == coupon.description }
        for (i in 0 until list.adapter!!.itemCount) {
            if (row() != null) break
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The coupon is clipped: its row offers its products, not a clip.
        assertTrue(AppStart.idleUntil { row()?.let { !it.findViewById<View>(R.id.btnClip)!!.isShown && it.findViewById<View>(R.id.btnShop)!!.isShown } == true })
        val row = row()!!
        // A tap on the coupon's tile takes it off the shopping list (ClippedCouponsActionHandler 1); a snackbar says so.
        AppStart.touch(row.findViewById<View>(R.id.couponCard)!!)
        assertTrue("off the server's list", AppStart.idleUntil { synchronized(server.db) { coupon.id !in shoppingList.couponIds } })
        assertTrue("told: ${activity.findViewById<TextView>(R.id.snackbarText)?.text}", AppStart.idleUntil {
            activity.findViewById<TextView>(R.id.snackbarText)?.text?.toString() == activity.getString(R.string.lbl_error_coupon_removed)
        })
        row.findViewById<View>(R.id.btnShop)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.couponDetailsFragment })
        assertEquals(coupon.id, nav.currentBackStackEntry?.arguments?.getString("couponId"))
    }

    /** More clipped coupons than a page (20): scrolled from the top, the tab lists each of them once, as its pages come. */
    @Test
    fun moreThanAPageOfClippedCouponsListsEachOnce() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val k = server.db.coupons.first { it.id in pat.clippedCouponIds }
        repeat(22) { i ->
            server.db.coupons.add(Coupon("K$i", k.name, k.title, "Clipped coupon $i", k.maxDiscount, k.startDate, k.endDate,
                k.couponType, k.circularId, k.sourceSystem, k.legalText, k.productIds, k.color))
            pat.clippedCouponIds.add("K$i")
        }
        val clipped = server.db.coupons.filter { it.id in pat.clippedCouponIds }.map { it.description }.sorted()
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        activity.binding!!.navView.menu.performIdentifierAction(R.id.navigation_wallet_rewards, 0)
        assertTrue(AppStart.idleUntil { activity.getNavController().currentDestination?.id == R.id.rewardsCardFragment })
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        val list = { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(AppStart.idleUntil { (list()?.adapter?.itemCount ?: 0) > 0 })
        // Each pass scrolls the list from its top to its last row, where the next page is asked for.
        val shown = { AppStart.rowTexts(list()!!) { listOfNotNull(it.findViewById<TextView>(R.id.descriptionText)?.text?.toString()) } }
        assertTrue("listed: ${shown()}", AppStart.idleUntil { shown().sorted() == clipped })
    }

    /** The clipped coupons' header counts the clipped coupons, not every running one. */
    @Test
    fun theHeaderCountsTheClipped() {
        val clipped = server.db.users.first { it.login == "pat@example.com" }.clippedCouponIds.size
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        activity.binding!!.navView.menu.performIdentifierAction(R.id.navigation_wallet_rewards, 0)
        val header = { activity.findViewById<TextView>(R.id.tvCouponsCountTop) }
        assertTrue(AppStart.idleUntil { header()?.isShown == true })
        assertEquals(activity.resources.getQuantityString(R.plurals.lbl_coupon, clipped, clipped), header()!!.text.toString())
    }
}
