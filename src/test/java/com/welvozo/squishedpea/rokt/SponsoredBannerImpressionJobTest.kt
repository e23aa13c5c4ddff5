package com.welvozo.squishedpea.rokt

import android.view.View
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.network.NetworkModule
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import standin.server.StandInServer

/**
 * View tracking of a sponsored banner: once home's middle banner (remote switch feature_home_banner_x_middle) is on
 * screen and the home scrolls, its impression reaches the ads server, once for the view (HomeFragment.onScrollChanged).
 */
@RunWith(RobolectricTestRunner::class)
class SponsoredBannerImpressionJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun theMiddleBannerOnScreenReportsItsImpressionOnce() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        RemoteConfig::class.java.getDeclaredField("featureHomeBannerXMiddle").apply { isAccessible = true }.setBoolean(activity.remoteConfig, true)
        // Home is built again (the Shop tab and back), now with its banner slot.
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_shop
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_shop })
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_home
        fun banner(): View? = activity.findViewById<View>(R.id.bannerXMiddle)?.findViewById<View>(R.id.ivBanner)?.takeIf { it.hasOnClickListeners() }
        fun impressions() = synchronized(server.db) { server.ads.reports.filter { it.first == "impression" }.map { (it.second["adId"] as JsonPrimitive).content } }
        assertTrue("middle banner not shown", AppStart.idleUntil { banner() != null })

        // The user scrolls the home's content down to the banner: the banner on screen is reported, and not again on the next scroll.
        val content = activity.findViewById<View>(R.id.contentContainer)!!.parent as View
        content.scrollTo(0, activity.findViewById<View>(R.id.bannerXMiddle)!!.top)
        scrolled(content)
        assertTrue("impression not reported", AppStart.idleUntil { impressions().isNotEmpty() })
        content.scrollBy(0, -1)
        scrolled(content)
        assertFalse("impression reported again", AppStart.idleUntil(1_000) { impressions().size > 1 })
        assertEquals(listOf("ad-101"), impressions())
    }

    /** The window tells its scroll listeners of a scroll when it draws, which it doesn't without a surface here. */
    private fun scrolled(view: View) = ReflectionHelpers.callInstanceMethod<Unit>(view.viewTreeObserver, "dispatchOnScrollChanged")
}
