package com.welvozo.squishedpea.home

import android.view.View
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.network.NetworkModule
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * Home's sponsored banners (BannerX, the remote switches feature_home_banner_x_middle and feature_banner_x, off in
 * the config stand-in's defaults): the middle banner's tap (CitrusBannerClickListener) and the one below it
 * (CitrusBelowBannerClickListener) report the ad to the ads server and open the ad's link in the app.
 */
@RunWith(RobolectricTestRunner::class)
class HomeBannerXJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun theMiddleAndBottomBannersOpenTheirLinks() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        for (switch in listOf("featureHomeBannerXMiddle", "featureBannerX")) {
            RemoteConfig::class.java.getDeclaredField(switch).apply { isAccessible = true }.setBoolean(activity.remoteConfig, true)
        }
        // Home is built again (the Shop tab and back), now with its banner slots.
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_shop
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_shop })
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_home
        fun slot(id: Int): View? = activity.findViewById<View>(id)?.findViewById<View>(R.id.ivBanner)?.takeIf { it.hasOnClickListeners() }
        fun clicked(adId: String) = synchronized(server.db) { server.ads.reports.any { it.first == "click" && (it.second["adId"] as? JsonPrimitive)?.content == adId } }

        assertTrue("middle banner not shown", AppStart.idleUntil { slot(R.id.bannerXMiddle) != null })
        slot(R.id.bannerXMiddle)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.shopSalesProductFragment })
        assertTrue("middle banner's click not reported", AppStart.idleUntil { clicked("ad-101") })

        nav.popBackStack()
        assertTrue("bottom banner not shown", AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home && slot(R.id.bannerXBottom) != null })
        slot(R.id.bannerXBottom)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.specialOfferFragment })
        assertTrue("bottom banner's click not reported", AppStart.idleUntil { clicked("ad-102") })
    }
}
