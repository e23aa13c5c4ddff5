package com.welvozo.squishedpea.home

import android.view.View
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

    @Before
    fun setUp() { server = StandInServer.start() }

    @After
    fun tearDown() { server.stop(); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    /** On home, opens store search, searches [zip] and taps the first store; returns home's view model. */
    private fun chooseStore(activity: MainActivity, zip: String): HomeViewModel {
        val nav = activity.getNavController()
        AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment!!
        nav.navigate(R.id.storeSearchFragment)
        AppStart.idleUntil { activity.findViewById<View>(R.id.addressEditText) != null }
        activity.findViewById<EditText>(R.id.addressEditText)!!.run { setText(zip); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val list = activity.findViewById<RecyclerView>(R.id.searchResultList)!!
        assertTrue("no stores listed", AppStart.idleUntil { list.childCount > 0 })
        val nearest = server.db.stores.first { it.zip == zip }
        assertEquals(nearest.address, list.getChildAt(0).findViewById<TextView>(R.id.tvAddress)!!.text.toString())
        list.getChildAt(0).performClick()
        AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home }
        return ViewModelProvider(home)[HomeViewModel::class.java]
    }

    @Test
    fun storeSearchByZipMakesTheTappedStoreTheUsersStore() {
        val activity = AppStart.launch(server)
        val homeViewModel = chooseStore(activity, "04101")
        assertEquals(R.id.navigation_home, activity.getNavController().currentDestination!!.id)
        assertEquals(server.db.stores.first { it.zip == "04101" }.id, homeViewModel.serviceLocation.currentStore.serviceLocationId)
    }

    @Test
    fun homeShowsTheChosenStoresBannersAndABannerOpensItsLink() {
        val activity = AppStart.launch(server)
        chooseStore(activity, "04101")
        val hero = server.db.content.first { it.region == "home_hero" }
        val shown = AppStart.idleUntil {
            (activity.findViewById<View>(R.id.tvHeroBannerTitle) as TextView?)?.text == hero.headlineCopy
        }
        assertTrue("hero banner not shown", shown)
        assertEquals(hero.bodyCopy, activity.findViewById<TextView>(R.id.tvHeroBannerSubtitle)!!.text.toString())

        var card: View = activity.findViewById(R.id.tvHeroBannerTitle)!!
        while (!card.hasOnClickListeners()) card = card.parent as View
        card.performClick()
        val nav = activity.getNavController()
        AppStart.idleUntil { nav.currentDestination?.id == R.id.web_view_fragment }
        assertEquals(R.id.web_view_fragment, nav.currentDestination!!.id)
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("linkOrPath")!!.contains(hero.buttonLink))
    }
}
