/*
 * Checks home's weekly ad tiles against server.db.flyers. One test picks the 04101 store through
 * store search; the other signs in and relies on the profile's store. A flyer counts for a store
 * when the store's number is in its storeNumbers, and the tile count must equal that flyer count.
 * Tapping the first tile must open the storefront with the first matching flyer's publicationId.
 */
package com.welvozo.squishedpea.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * From the app's start: once a store is chosen, home's weekly ad tiles show its flyers, and a tile opens the flyer; a
 * returning shopper who chooses none sees the profile store's.
 */
@RunWith(RobolectricTestRunner::class)
class HomeWeeklyAdJobTest {
    /**
     * Started when the class is built. JUnit builds one instance per test, so each test has its
     * own server, and each test launches its own activity.
     */
    private val server = StandInServer.start()

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun homeShowsTheStoresWeeklyAdAndATileOpensTheFlyer() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        val store = server.db.stores.first { it.zip == "04101" }
        // Opened right after launch, without first waiting for home as the other tests do.
        nav.navigate(R.id.storeSearchFragment)   // home's store search
        AppStart.idleUntil { activity.findViewById<View>(R.id.addressEditText) != null }
        activity.findViewById<EditText>(R.id.addressEditText)!!.run { setText(store.zip); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val stores = activity.findViewById<RecyclerView>(R.id.searchResultList)!!
        assertTrue(AppStart.idleUntil { stores.childCount > 0 })
        stores.getChildAt(0).performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })

        // If two flyers list this store's number, two tiles are expected, and the first one is
        // opened.
        val flyers = server.db.flyers.filter { store.storeNumber in it.storeNumbers }
        val tiles = { activity.findViewById<RecyclerView>(R.id.rvWeeklyAd) }
        assertTrue("weekly ad tiles not shown", AppStart.idleUntil { tiles()?.isShown == true && tiles()!!.childCount == flyers.size })
        assertEquals(activity.getString(R.string.current_weekly_ad), tiles()!!.getChildAt(0).findViewById<TextView>(R.id.weeklyAdTitle)!!.text.toString())
        // A second row is read, so the store needs at least two flyers, or getChildAt(1) is null
        // and the !! throws.
        assertEquals(activity.getString(R.string.archived_weekly_ad), tiles()!!.getChildAt(1).findViewById<TextView>(R.id.weeklyAdTitle)!!.text.toString())
        tiles()!!.getChildAt(0).performClick()
        assertTrue("flyer not opened: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.storefrontFragment })
        // The first flyer in server.db order must match the first tile.
        assertEquals(flyers[0].publicationId, nav.currentBackStackEntry!!.arguments!!.getString("publicationId"))
    }

    /** A returning shopper who chooses no store: back on home, its weekly ad is the profile's own store's. */
    @Test
    fun aReturningShoppersHomeShowsTheirStoresWeeklyAd() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        // The store is looked up by the profile's storeId; the !! fails if server.db has no such
        // store.
        val store = server.db.store(server.db.users.first { it.login == "pat@example.com" }.storeId)!!
        // Home is left for shop and then selected again, so its tiles are checked on a home shown
        // after sign-in.
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_shop
        assertTrue(AppStart.idleUntil { activity.getNavController().currentDestination?.id == R.id.navigation_shop })
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_home
        val tiles = { activity.findViewById<RecyclerView>(R.id.rvWeeklyAd) }
        val flyers = server.db.flyers.count { store.storeNumber in it.storeNumbers }
        assertTrue("weekly ad tiles not shown", AppStart.idleUntil { tiles()?.isShown == true && tiles()!!.childCount == flyers })
    }
}
