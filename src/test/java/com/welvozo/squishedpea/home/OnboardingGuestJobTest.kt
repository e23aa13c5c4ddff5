package com.welvozo.squishedpea.home

import android.net.ConnectivityManager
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
import com.welvozo.squishedpea.type.ServiceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * A first run that goes on as a guest (LandingFragmentObserver, the landing's navigation observer): the start screen
 * opens onboarding's landing, as no earlier launch has shown it; without the location permission the guest is sent to
 * the find-store page, whose in-store and pickup buttons open the store search; the pickup store found by zip becomes
 * the user's store for pickup, and Start Shopping leads home. The start screen of a next launch goes
 * straight home.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingGuestJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun aGuestFindsAPickupStoreByZipAndGoesHome() {
        val activity = AppStart.start(server, seenOnboarding = false)
        val nav = activity.getNavController()
        fun shownButton(section: Int, id: Int): View? = activity.findViewById<View>(section)?.takeIf { it.isShown }?.findViewById(id)
        assertTrue("landing shown", AppStart.idleUntil { shownButton(R.id.onboardingLandingUnauthenticated, R.id.shopAsGuestButton) != null })
        shownButton(R.id.onboardingLandingUnauthenticated, R.id.shopAsGuestButton)!!.performClick()

        // No location permission: the find-store page; in-store and pickup open the store search.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.onboardingFindStoreFragment && shownButton(R.id.onboardingFindStoreLayout, R.id.btnStartInstore) != null })
        shownButton(R.id.onboardingFindStoreLayout, R.id.btnStartInstore)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.storeSearchFragment })
        nav.popBackStack()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.onboardingFindStoreFragment && shownButton(R.id.onboardingFindStoreLayout, R.id.btnStartPickUp) != null })
        shownButton(R.id.onboardingFindStoreLayout, R.id.btnStartPickUp)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.storeSearchFragment && activity.findViewById<View>(R.id.addressEditText) != null })
        // Its manual-entry link, touched where it is drawn, puts the cursor in the address field.
        val field = activity.findViewById<EditText>(R.id.addressEditText)!!.apply { clearFocus() }
        assertFalse(field.isFocused)
        AppStart.touch(AppStart.scrolledTo(activity.findViewById<TextView>(R.id.manualAddressEntryButton)!!))
        assertTrue("manual entry", AppStart.idleUntil { field.isFocused })
        // Pickup searches pickup stores: the pickup-only store of the zip is listed first.
        val store = server.db.stores.first { it.zip == "04103" && it.serviceTypes == listOf("P") }
        activity.findViewById<EditText>(R.id.addressEditText)!!.run { setText(store.zip); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val list = activity.findViewById<RecyclerView>(R.id.searchResultList)!!
        assertTrue("no store listed", AppStart.idleUntil { list.childCount > 0 })
        assertEquals(store.address, list.getChildAt(0).findViewById<TextView>(R.id.tvAddress)!!.text.toString())
        list.getChildAt(0).performClick()

        // Back on the find-store page, Start Shopping leads home, which shops at the chosen store.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.onboardingFindStoreFragment && shownButton(R.id.onboardingFindStoreLayout, R.id.btnStartShopping) != null })
        shownButton(R.id.onboardingFindStoreLayout, R.id.btnStartShopping)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val chosen = ViewModelProvider(home)[HomeViewModel::class.java].serviceLocation.currentStore
        assertEquals(store.id, chosen.serviceLocationId)
        assertEquals(ServiceType.P, chosen.serviceType)

        // The landing remembered it was shown: the start screen, as a next launch shows it (this process keeps its
        // loaded config, so a new activity would skip it), now leads home.
        nav.navigate(R.id.action_global_to_destination_login)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.destination_login })
        // The system tells the start screen's new network listener of the network it is on.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
    }
}
