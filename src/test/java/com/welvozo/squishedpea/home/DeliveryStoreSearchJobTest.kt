package com.welvozo.squishedpea.home

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.onboarding.view.OnBoardingCreateAccountSuccessLandingFragment
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * The delivery store search, where onboarding's delivery choice leads (entered by the new account's link, as in
 * OnboardingJobTest): an empty search and an unknown zip show the screen's messages, a city lists the stores that
 * deliver there, and a tapped store goes back to onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryStoreSearchJobTest {
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity
    private val nav get() = activity.getNavController()
    private val host get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).childFragmentManager

    @Before fun setUp() { server = StandInServer.start(); activity = AppStart.launch(server) }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    private fun page(position: Int): View {
        var shown: View? = null
        assertTrue(AppStart.idleUntil {
            val landing = host.primaryNavigationFragment as? OnBoardingCreateAccountSuccessLandingFragment
            shown = landing?.childFragmentManager?.findFragmentByTag("f$position")?.view
            landing?.view?.findViewById<ViewPager2>(R.id.viewPager)?.currentItem == position && shown != null
        })
        return shown!!
    }

    private fun shown(id: Int) = activity.findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun deliverySearchShowsItsMessagesAndListsTheStoresOfACity() {
        nav.navigate(DeeplinkConstant.onBoardingCreateAccountSuccessLandingUri("registration", "Sam"))
        page(0).findViewById<View>(R.id.continueButton)!!.performClick()
        page(1).findViewById<View>(R.id.denyButton)!!.performClick()
        page(2).run { findViewById<View>(R.id.tvDelivery)!!.performClick(); findViewById<View>(R.id.tvTitle)!!.performClick() }
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.deliveryStoreSearchFragment && activity.findViewById<View>(R.id.searchEditText) != null })
        val field = activity.findViewById<EditText>(R.id.searchEditText)!!
        val search = activity.findViewById<View>(R.id.btnContinue)!!
        val list = activity.findViewById<RecyclerView>(R.id.rvStoreSearchList)!!

        // Nothing typed: nothing is searched, the screen keeps asking for a place.
        search.performClick()
        assertTrue(shown(R.id.tvStoreSearchStart))
        assertFalse(shown(R.id.tvStoreSearchNoResult))

        // A zip with no store in reach: the no-result message (DeliveryStoreSearchClickListener keeps the typed text).
        field.setText("99101")
        search.performClick()
        assertTrue("no-result message not shown", AppStart.idleUntil { !shown(R.id.progressBar) && shown(R.id.tvStoreSearchNoResult) })
        assertEquals(0, list.adapter!!.itemCount)

        // A city: the stores that deliver there.
        val store = server.db.stores.single { it.city == "Brunswick" }
        field.setText(store.city)
        search.performClick()
        assertTrue("no store listed", AppStart.idleUntil { list.childCount == 1 })
        assertEquals(store.city, list.getChildAt(0).findViewById<TextView>(R.id.tvCity)!!.text.toString())
        assertFalse(shown(R.id.tvStoreSearchNoResult))
        list.getChildAt(0).performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.onBoardingCreateAccountSuccessLandingFragment })
    }
}
