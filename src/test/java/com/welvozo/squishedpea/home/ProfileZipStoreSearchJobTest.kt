/*
 * Signs in, chooses an in-store store through home's search, then goes to shop, picks pickup in
 * MethodSelectorBottomSheet and opens the selector's pickup store search. It checks that this
 * search is prefilled with the signed-in user's profile zip and lists the 04101 store. Fragments
 * are found through the NavHostFragment's child fragment manager, where the sheet is also shown.
 */
package com.welvozo.squishedpea.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.methodselector.view.MethodSelectorBottomSheet
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * From the app's start: a signed-in shopper's pickup store search (the method selector's) starts at the zip of
 * the card's profile and lists the stores near it (StoreSearchResultObserver's profile case).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileZipStoreSearchJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun thePickupStoreSearchStartsAtTheProfilesZip() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        val host = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).childFragmentManager
        // The sign-in must bring the app back to home before store search is opened from it.
        AppStart.signIn(activity)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        // An in-store store first (home's store search, which starts empty for in-store shopping).
        nav.navigate(R.id.storeSearchFragment)
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.addressEditText) != null })
        activity.findViewById<EditText>(R.id.addressEditText)!!.run { setText("04101"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // Safe calls, because the list may not exist yet on early polls.
        assertTrue(AppStart.idleUntil { (activity.findViewById<RecyclerView>(R.id.searchResultList)?.childCount ?: 0) > 0 })
        activity.findViewById<RecyclerView>(R.id.searchResultList)!!.getChildAt(0).performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })

        // Shop's method bar: pickup in the method sheet, then the selector's pickup store search.
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_shop
        // Looked up on each call, as the method bar may not be inflated yet.
        val bar = { activity.findViewById<View>(R.id.methodSelection) }
        assertTrue(AppStart.idleUntil { bar()?.findViewById<View>(R.id.methodTwo)?.isShown == true })
        bar()!!.findViewById<View>(R.id.methodTwo)!!.performClick()
        // Not asserted; single() below fails if there is no sheet or more than one.
        AppStart.idleUntil { host.fragments.any { it is MethodSelectorBottomSheet } }
        val sheet = host.fragments.filterIsInstance<MethodSelectorBottomSheet>().single()
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.rvServiceOptions)!!
        // Exactly two service options must be listed before the first one is tapped.
        assertTrue(AppStart.idleUntil { options.childCount == 2 })
        // The first option is tapped as pickup; the title check below confirms the choice took.
        options.getChildAt(0).findViewById<View>(R.id.container)!!.performClick()   // Pickup
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvMethodTitle)?.text == activity.getString(R.string.method_title_pickup) })
        activity.findViewById<View>(R.id.layoutPickupInclude)!!.findViewById<View>(R.id.btnSelectYourPickupStore)!!.performClick()

        val zip = server.db.users.first { it.login == "pat@example.com" }.address.zip
        val near = server.db.stores.first { it.zip == "04101" }
        // The field must hold exactly the profile's zip once store search is open, with nothing
        // typed in this search.
        assertTrue("the search starts at the profile's zip", AppStart.idleUntil {
            nav.currentDestination?.id == R.id.storeSearchFragment &&
                activity.findViewById<EditText>(R.id.addressEditText)?.text?.toString() == zip
        })
        val list = activity.findViewById<RecyclerView>(R.id.searchResultList)!!
        // The 04101 store may be in any row, not only the first.
        assertTrue("the stores near it", AppStart.idleUntil {
            (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tvAddress)?.text?.toString() == near.address }
        })
    }
}
