package com.welvozo.squishedpea.save

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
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
import org.robolectric.annotation.Config
import standin.server.Address
import standin.server.StandInServer
import standin.server.User

/** A signed-in user opens all coupons from the savings tab's "view all" and clips one there; the server keeps it clipped. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class AllCouponsClipJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    /**
     * Recursively collects the text of every TextView under a view, including buttons and edit
     * fields; other views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun clipACouponFromAllCoupons() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        // Sign-in waits until home is the current destination.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        AppStart.signIn(activity)
        // The shopper's store, chosen by its zip code through store search as home offers it: clipping
        // there wants the shopper's zip code.
        val store = server.db.stores.first { it.zip == "04101" }
        nav.navigate(R.id.storeSearchFragment)
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.addressEditText) != null })
        // onEditorAction runs the field's search action as a keyboard search key would.
        activity.findViewById<EditText>(R.id.addressEditText)!!.run { setText(store.zip); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val stores = activity.findViewById<RecyclerView>(R.id.searchResultList)!!
        assertTrue("no stores listed", AppStart.idleUntil { stores.childCount > 0 })
        stores.getChildAt(0).performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_save
        assertTrue("view all", AppStart.idleUntil { activity.findViewById<View>(R.id.tvViewAll)?.isShown == true })
        activity.findViewById<View>(R.id.tvViewAll)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.couponListFragment })

        val pat = server.db.users.first { it.login == "pat@example.com" }
        // The first coupon the shopper has not clipped; first() fails if every coupon is already
        // clipped.
        val coupon = server.db.coupons.first { it.id !in pat.clippedCouponIds }
        // Only rows the RecyclerView has laid out are searched, so this stays null until the
        // coupon's row is on screen; the row is matched by the coupon's description anywhere in
        // its texts.
        fun tile(): View? = activity.findViewById<RecyclerView>(R.id.recyclerView)?.let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { coupon.description in texts(it) }
        }
        assertTrue("the coupon's tile", AppStart.idleUntil { tile()?.findViewById<View>(R.id.btnClip)?.isShown == true })
        tile()!!.findViewById<View>(R.id.btnClip)!!.performClick()

        assertTrue("clipped on the server", AppStart.idleUntil { coupon.id in pat.clippedCouponIds })
        assertTrue("the tile shows it clipped", AppStart.idleUntil {
            // Clipped means the tile shows Shop and hides Clip.
            tile()?.let { it.findViewById<View>(R.id.btnShop)!!.isShown && !it.findViewById<View>(R.id.btnClip)!!.isShown } == true
        })
        // Clipping leaves the user on the coupon list.
        assertTrue(nav.currentDestination?.id == R.id.couponListFragment)
    }

    /** A shopper without a card touches a coupon's Clip on all coupons: the create-card form opens, nothing clipped. */
    @Test
    fun aCardlessShoppersClipOpensTheCreateCardForm() {
        // A user built with empty collections and no card, so nothing is clipped before the test
        // starts.
        val remy = User("U85", "remy@example.com", "Cedar2035", "Remy", "Dunn", "remy@example.com", "207-555-0185", "", 0,
            server.db.stores.first().id, Address(85, "5 Oak St", "", "Portland", "ME", "04101"), mutableListOf(), mutableSetOf(), mutableListOf())
        // Added under the server.db lock because the server reads its users from other threads.
        synchronized(server.db) { server.db.users.add(remy) }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity, remy.login, remy.password)
        AppStart.touch(activity.findViewById(R.id.navigation_save)!!)
        assertTrue("view all", AppStart.idleUntil { activity.findViewById<View>(R.id.tvViewAll)?.isShown == true })
        AppStart.touch(AppStart.scrolledTo(activity.findViewById<View>(R.id.tvViewAll)!!))
        // Null until the coupon list is the current destination and its first row's Clip is shown,
        // so a list on an earlier screen with the same id is never used.
        val clip = { activity.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0)?.findViewById<View>(R.id.btnClip)
            ?.takeIf { nav.currentDestination?.id == R.id.couponListFragment && it.isShown } }
        assertTrue("a coupon's Clip", AppStart.idleUntil { clip() != null })
        AppStart.touch(AppStart.scrolledTo(clip()!!))
        // On failure the message names the destination reached instead.
        assertTrue("at ${nav.currentDestination?.displayName}", AppStart.idleUntil { nav.currentDestination?.id == R.id.createLoyaltyCardFragment })
        // The refused clip leaves the user's clipped set on the server empty.
        assertTrue(synchronized(server.db) { remy.clippedCouponIds.isEmpty() })
    }
}
