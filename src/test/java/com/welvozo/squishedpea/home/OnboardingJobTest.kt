package com.welvozo.squishedpea.home

import android.Manifest
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.home.viewmodel.HomeViewModel
import com.welvozo.squishedpea.onboarding.view.OnBoardingCreateAccountSuccessLandingFragment
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.DeeplinkConstant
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

/**
 * A new account's onboarding, from the app's start (a returning user's, so home): the link a new account follows
 * (DeeplinkConstant.onBoardingCreateAccountSuccessLandingUri) is sent by the loyalty card step (registration's
 * CreateLoyaltyCardObserver, out of the build), so the test follows that link.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity
    private val nav get() = activity.getNavController()
    private val host get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).childFragmentManager

    @Before fun setUp() { server = StandInServer.start(); activity = AppStart.launch(server) }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    /** The onboarding pager's page [position], once it is the page shown. */
    private fun page(position: Int): View {
        var shown: View? = null
        assertTrue("onboarding page $position not shown", AppStart.idleUntil {
            val landing = host.primaryNavigationFragment as? OnBoardingCreateAccountSuccessLandingFragment
            val pager = landing?.view?.findViewById<ViewPager2>(R.id.viewPager)
            shown = landing?.childFragmentManager?.findFragmentByTag("f$position")?.view
            pager?.currentItem == position && shown != null
        })
        return shown!!
    }

    @Test
    fun allowWithNotificationsAlreadyAllowedGoesHome() {
        // The system already allows this app's notifications: Allow (MultiActionClickListener case 28) asks no
        // more and leaves onboarding for home, with none of its pages left under home.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        nav.navigate(DeeplinkConstant.onBoardingCreateAccountSuccessLandingUri("registration", "Sam"))
        page(0).findViewById<View>(R.id.continueButton)!!.performClick()
        page(1).findViewById<View>(R.id.allowButton)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        assertTrue(runCatching { nav.getBackStackEntry(R.id.onBoardingCreateAccountSuccessLandingFragment) }.isFailure)
    }

    @Test
    fun newAccountChoosesPickupAndAStoreByNameThenGoesHome() {
        nav.navigate(DeeplinkConstant.onBoardingCreateAccountSuccessLandingUri("registration", "Sam"))

        // The account's welcome page, then the notification ask, then the shopping method.
        val welcome = page(0)
        assertEquals(activity.getString(R.string.clap_title, "Sam"), welcome.findViewById<TextView>(R.id.createAccountSuccessTitle)!!.text.toString())
        welcome.findViewById<View>(R.id.continueButton)!!.performClick()
        page(1).findViewById<View>(R.id.denyButton)!!.performClick()
        val method = page(2)
        method.findViewById<View>(R.id.tvPickUp)!!.performClick()
        method.findViewById<View>(R.id.tvTitle)!!.performClick()

        // The store search finds the store by its name; the tapped store becomes the user's store.
        val store = server.db.stores.first { it.name == "Harbor Street Market" }
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.storeSearchFragment && activity.findViewById<View>(R.id.addressEditText) != null })
        activity.findViewById<EditText>(R.id.addressEditText)!!.run { setText("harbor"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val list = activity.findViewById<RecyclerView>(R.id.searchResultList)!!
        assertTrue("no store found by name", AppStart.idleUntil { list.childCount == 1 })
        assertEquals(store.address, list.getChildAt(0).findViewById<TextView>(R.id.tvAddress)!!.text.toString())
        list.getChildAt(0).performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.onBoardingCreateAccountSuccessLandingFragment })

        // The bottom bar's Home leaves onboarding (its shopping-method page keeps the back key), and home shops there.
        assertTrue(activity.getBottomNavigationView().isShown)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_home
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        val home = host.primaryNavigationFragment!!
        val chosen = ViewModelProvider(home)[HomeViewModel::class.java].serviceLocation.currentStore
        assertEquals(store.id, chosen.serviceLocationId)
        assertEquals(ServiceType.P, chosen.serviceType)
    }
}
