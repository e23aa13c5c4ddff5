/*
 * Drives the app from launch through home's store search back to home and checks what home then
 * holds. Each test starts its own StandInServer and launches MainActivity against it, then tears
 * both down. chooseStore is the shared path: it opens store search, uses search to send a zip,
 * tests the no-result case, taps the first store and returns home's HomeViewModel. The tests read
 * their expected stores and banners from server.db, so they follow whatever data that server
 * holds.
 */
package com.welvozo.squishedpea.home

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.home.viewmodel.HomeViewModel
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** From the app's start: store search makes a store the user's, and home then loads that store's modules. */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity
    /**
     * A getter, so server.db is searched again on each use; first throws if no store has zip
     * 04101.
     */
    private val nearest get() = server.db.stores.first { it.zip == "04101" }

    /**
     * The server must exist before launch, because AppStart.launch is given it.
     */
    @Before fun setUp() { server = StandInServer.start(); activity = AppStart.launch(server) }

    /**
     * System properties live for the whole JVM, so clearing this one keeps this test's value out
     * of the next test.
     */
    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    /** Types [zip] in the store search's field and sends it with the keyboard's search key; returns the result list. */
    private fun search(zip: String): RecyclerView {
        // Sets the text, then fires IME_ACTION_SEARCH on the field as the keyboard's search key
        // would; the !! fails if the search field is not on screen.
        activity.findViewById<EditText>(R.id.addressEditText)!!.run { setText(zip); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // Returned at once, possibly still empty; callers wait for rows themselves.
        return activity.findViewById(R.id.searchResultList)!!
    }

    /** From home, opens store search, searches the nearest store's zip and taps the first row; returns home's view model. */
    private fun chooseStore(): HomeViewModel {
        val nav = activity.getNavController()
        // The wait's result is not asserted here; the check after the store tap is.
        AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home }
        // Home's fragment is taken while it is still the primary navigation fragment, before store
        // search replaces it; the return below asks this same instance for its view model.
        val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        nav.navigate(R.id.storeSearchFragment)
        AppStart.idleUntil { activity.findViewById<View>(R.id.addressEditText) != null }
        val list = search(nearest.zip)
        assertTrue("no stores listed", AppStart.idleUntil { list.childCount > 0 })
        assertEquals(nearest.address, list.getChildAt(0).findViewById<TextView>(R.id.tvAddress)!!.text.toString())
        // An unknown zip (no store within reach) hides the list and shows the no-result message
        // (StoreSearchStateObserver); the user stays to search again.
        val noResult = activity.findViewById<View>(R.id.tvStoreSearchNoResult)!!
        // A zip with no store: the list must hide and the no-result view show.
        search("99999")
        assertTrue("unknown zip still lists stores", AppStart.idleUntil { !list.isShown && noResult.isShown })
        search(nearest.zip)
        // Searching the good zip again must bring the list back and hide the no-result view.
        assertTrue(AppStart.idleUntil { list.isShown && list.childCount > 0 && !noResult.isShown })
        list.getChildAt(0).performClick()
        AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home }
        assertEquals(R.id.navigation_home, nav.currentDestination!!.id)
        // The provider is scoped to the captured home fragment, so it yields the view model home
        // itself uses.
        return ViewModelProvider(home)[HomeViewModel::class.java]
    }

    @Test
    fun storeSearchByZipMakesTheTappedStoreTheUsersStore() {
        assertEquals(nearest.id, chooseStore().serviceLocation.currentStore.serviceLocationId)
    }

    @Test
    fun homeShowsTheChosenStoresBannersAndABannerOpensItsLink() {
        chooseStore()
        val hero = server.db.content.first { it.region == "home_hero" }
        assertTrue("hero banner not shown", AppStart.idleUntil {
            activity.findViewById<TextView>(R.id.tvHeroBannerTitle)?.text == hero.headlineCopy
        })
        assertEquals(hero.bodyCopy, activity.findViewById<TextView>(R.id.tvHeroBannerSubtitle)!!.text.toString())
        var card: View = activity.findViewById(R.id.tvHeroBannerTitle)!!
        // The title has no click listener of its own, so the loop climbs parents to the first view
        // that has one. If none does, the cast fails at the top of the hierarchy.
        while (!card.hasOnClickListeners()) card = card.parent as View
        card.performClick()
        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.web_view_fragment })
        // contains, not equals: the argument only has to carry the link somewhere.
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("linkOrPath")!!.contains(hero.buttonLink))
    }

    /** Home's banner strip (bannerCmsComponent): a touch on a banner opens its link, as the carousel's banners do. */
    @Test
    fun aBannerOfHomesStripOpensItsLink() {
        // The store is chosen through AppStart's helper rather than chooseStore's steps.
        AppStart.chooseStore(activity, nearest.zip)
        val hero = server.db.content.first { it.region == "home_hero" }
        val strip = activity.findViewById<ViewGroup>(R.id.bannerCmsComponent)!!.getChildAt(0) as RecyclerView
        // Evaluated again on each poll: null until the strip's first row exists and its title
        // reads the hero headline.
        val banner = { strip.getChildAt(0)?.findViewById<TextView>(R.id.tvHeroBannerTitle)?.takeIf { it.text == hero.headlineCopy } }
        assertTrue("strip's banner not shown", AppStart.idleUntil { banner()?.isShown == true })
        // A touch through AppStart on the view AppStart.scrolledTo returns, not performClick as in
        // the carousel test.
        AppStart.touch(AppStart.scrolledTo(banner()!!))
        val nav = activity.getNavController()
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.web_view_fragment })
        // Stricter than the carousel test: the argument is parsed as a URI, and its path must
        // equal buttonLink exactly.
        assertEquals(hero.buttonLink, Uri.parse(nav.currentBackStackEntry!!.arguments!!.getString("linkOrPath")).path)
    }
}
