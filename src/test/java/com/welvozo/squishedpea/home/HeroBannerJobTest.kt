/*
 * Drives home's hero banner carousel through the running app against a local server. A helper
 * picks a store by zip so that its banners load, and each test then moves the carousel either with
 * its arrows or by advancing the main looper's clock. Both tests must call the helper first: it
 * returns the tab row only once the pager and the tabs each hold one entry per home_hero content
 * item, with the first tab selected. Tab position and pager position are checked together, because
 * the arrows must keep the two in step.
 */
package com.welvozo.squishedpea.home

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/** From the app's start: home's hero banner carousel, moved by its arrows (HeroBannerArrowClickListener, HeroBannerTabListener). */
@RunWith(RobolectricTestRunner::class)
class HeroBannerJobTest {
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity

    /**
     * Each test gets a new server and an app launched against it, so the server has to exist
     * before launch.
     */
    @Before fun setUp() { server = StandInServer.start(); activity = AppStart.launch(server) }

    /**
     * Clears the system property naming the server URL, so it does not carry into the next test.
     */
    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    /** Picks a store by zip (its banners load on home); the carousel's tabs, once its banners show. */
    private fun bannersOfAChosenStore(): TabLayout {
        val nav = activity.getNavController()
        // Waits for home to become the current destination before navigating away from it.
        AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home }
        nav.navigate(R.id.storeSearchFragment)
        AppStart.idleUntil { activity.findViewById<View>(R.id.addressEditText) != null }
        // The search editor action submits the typed zip the way the keyboard's search key would.
        activity.findViewById<EditText>(R.id.addressEditText)!!.run { setText("04101"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val stores = activity.findViewById<RecyclerView>(R.id.searchResultList)!!
        assertTrue(AppStart.idleUntil { stores.childCount > 0 })
        // Tapping the first listed store chooses it and leads back to home, which the next line
        // asserts.
        stores.getChildAt(0).performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })

        // The expected banner count is read under the same lock as the tests' other reads of
        // server.db.
        val heroes = synchronized(server.db) { server.db.content.filter { it.region == "home_hero" } }
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)!!
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        // Both counts must match the content, e.g. three home_hero items mean 3 pager pages and 3
        // tabs.
        assertTrue("banners not shown", AppStart.idleUntil { pager.adapter?.itemCount == heroes.size && tabs.tabCount == heroes.size })
        assertEquals(0, tabs.selectedTabPosition)
        return tabs
    }

    @Test
    fun theArrowsMoveTheCarouselThroughTheStoresBanners() {
        val tabs = bannersOfAChosenStore()
        val heroes = synchronized(server.db) { server.db.content.filter { it.region == "home_hero" } }
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)!!

        AppStart.touch(AppStart.scrolledTo(activity.findViewById(R.id.btnNext)!!))
        // One next tap moves from 0 to 1 on the tabs and the pager alike.
        assertTrue(AppStart.idleUntil { tabs.selectedTabPosition == 1 && pager.currentItem == 1 })
        // The selected tab is named for a screen reader (HeroBannerTabListener).
        assertEquals(activity.getString(R.string.tab_a11y_same_day), tabs.getTabAt(1)!!.view.contentDescription)
        // The last banner's next arrow wraps to the first; the first's previous arrow to the last.
        AppStart.touch(AppStart.scrolledTo(activity.findViewById(R.id.btnNext)!!))
        // Landing on 0 from tab 1 reads as the wrap only when tab 1 is the last, that is, with two
        // banners (positions 0 and 1).
        assertTrue(AppStart.idleUntil { tabs.selectedTabPosition == 0 && pager.currentItem == 0 })
        AppStart.touch(AppStart.scrolledTo(activity.findViewById(R.id.btnPrevious)!!))
        // Previous from position 0 goes to heroes.size - 1, e.g. 1 when there are two banners.
        assertTrue(AppStart.idleUntil { tabs.selectedTabPosition == heroes.size - 1 && pager.currentItem == heroes.size - 1 })
    }

    /** A banner's slot runs out and the carousel moves on; paused (play/pause button) it holds its banner until played again. */
    @Test
    fun pauseHoldsTheBannerAndPlayMovesOn() {
        val tabs = bannersOfAChosenStore()
        // The shadow of the main looper lets the test move its clock forward without waiting in
        // real time.
        val looper = shadowOf(Looper.getMainLooper())
        val playPause = activity.findViewById<View>(R.id.btnPlayPause)!!
        // The first tap pauses, so the button's description then offers play.
        playPause.performClick()
        assertEquals(activity.getString(R.string.hero_banner_play), playPause.contentDescription)
        // With the carousel paused, 7 seconds of looper time leave the selection at 0.
        looper.idleFor(Duration.ofSeconds(7))
        assertEquals(0, tabs.selectedTabPosition)
        playPause.performClick()
        assertEquals(activity.getString(R.string.hero_banner_pause), playPause.contentDescription)
        // Once playing again, the same 7 seconds move the selection exactly one step, to tab 1.
        looper.idleFor(Duration.ofSeconds(7))
        assertEquals(1, tabs.selectedTabPosition)
    }
}
