/*
 * Makes the pat user an in-store shopper by choosing the first store listed for zip 04101 in
 * home's store search, then opens the cart and checks its method bar, the row's substitution
 * button, and the path to pickup. The basket line is added before launch, so the cart is filled
 * when it opens. Lambdas look up the bar and the sheet again on each poll. The method sheet is
 * looked for in the NavHostFragment's child fragment manager. Choosing its first option must land
 * on methodSelectorScreenFragment showing the pickup title.
 */
package com.welvozo.squishedpea.cart

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.methodselector.view.MethodSelectorBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Line
import standin.server.StandInServer

/** An in-store shopper's cart: its method bar (CartFragmentAction mode 0) offers pickup or delivery, and pickup opens the method selector on it. */
@RunWith(RobolectricTestRunner::class)
class CartMethodBarJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }
    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun inStoreShopperSwitchesToPickupFromTheCart() {
        // Written under the db lock, the same lock the other tests hold when reading server state.
        synchronized(server.db) { server.db.basketOf(server.db.users.first { it.login == "pat@example.com" }).lines.add(Line("5001", 1)) }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        // Waits for home before navigating, so the store search opens from the home destination.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        // Home's store search: the shopper shops in store.
        nav.navigate(R.id.storeSearchFragment)
        val store = server.db.stores.first { it.zip == "04101" }
        // IME_ACTION_SEARCH starts the search as the keyboard's search key would.
        AppStart.storeSearchField(activity).run { setText(store.zip); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val list = activity.findViewById<RecyclerView>(R.id.searchResultList)!!
        assertTrue("no stores listed", AppStart.idleUntil { list.childCount > 0 })
        // Picks the first listed store; choosing it is expected to return to home.
        list.getChildAt(0).performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })

        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        val bar = { activity.findViewById<View>(R.id.methodSelection) }
        // Waits until the cart is shown and the bar's subtitle reads no_time_slot_available.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_cart &&
            bar()?.findViewById<TextView>(R.id.optionSubtitle)?.text == activity.getString(R.string.no_time_slot_available) })
        // The bar names the in-store service (as the method selector does); the item's row has no substitution button,
        // which in store nothing fills.
        assertEquals(activity.getString(R.string.method_title_in_store), bar()!!.findViewById<TextView>(R.id.optionPrice)!!.text.toString())
        val rows = activity.findViewById<RecyclerView>(R.id.rvCartItems)!!
        // mapNotNull skips children that have no such button.
        val buttons = { (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<View>(R.id.btnSubstitutionRecommended) } }
        // At least one button must exist, so the check below is not true merely because the list
        // is empty.
        assertTrue(AppStart.idleUntil { buttons().isNotEmpty() })
        // The button is in each row but not shown.
        assertTrue(buttons().none { it.isShown })
        // Tapping methodTwo is expected to open the method sheet.
        bar()!!.findViewById<View>(R.id.methodTwo)!!.performClick()
        val host = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).childFragmentManager
        val sheet = { host.fragments.filterIsInstance<MethodSelectorBottomSheet>().firstOrNull() }
        // Waits until the sheet's list holds both service options, so child 0 exists.
        assertTrue("the method sheet", AppStart.idleUntil { sheet()?.view?.findViewById<RecyclerView>(R.id.rvServiceOptions)?.childCount == 2 })
        // Taps the first option's container; the check below expects it to be pickup.
        sheet()!!.requireView().findViewById<RecyclerView>(R.id.rvServiceOptions)!!.getChildAt(0).findViewById<View>(R.id.container)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.methodSelectorScreenFragment &&
            activity.findViewById<TextView>(R.id.tvMethodTitle)?.text == activity.getString(R.string.method_title_pickup) })
    }
}
