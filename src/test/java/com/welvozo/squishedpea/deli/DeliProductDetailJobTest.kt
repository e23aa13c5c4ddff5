package com.welvozo.squishedpea.deli

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.database.local.LocalDatabase
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.deli.search.data.local.DeliRecentlyViewed
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * From the app's start to the deli search, where a deli product opened on an earlier visit (the deli store
 * kept) is offered among the recently viewed ones: its tile opens the product's detail with the server's name and price; Add to Cart
 * puts it in the deli cart (the toolbar counts it) and goes back; opened again, the button changes the cart's item.
 */
@RunWith(RobolectricTestRunner::class)
class DeliProductDetailJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun aRecentlyViewedDeliProductsDetailPutsItInTheDeliCart() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        val store = server.db.stores.first { it.zip == "04101" }
        val deliCategory = server.db.categories.first { it.name == "Deli" }.id
        val product = server.db.products.first { it.categoryId == deliCategory }
        val (firstVisit, _) = openDeliSearchAt(activity, store)
        // The product was opened on that visit: the detail keeps it among the recently viewed.
        LocalDatabase(activity).deliRecentlyViewedDao().insert(DeliRecentlyViewed(product.id, product.name))
        firstVisit.finish()

        // The next visit to the deli keeps the chosen store: its pickup times, then the deli search.
        activity.findViewById<View>(R.id.includeDeli)!!.performClick()
        val deli = Robolectric.buildActivity(DeliActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val deliNav: NavController =
            (deli.supportFragmentManager.findFragmentById(R.id.deliNavHostFragment) as NavHostFragment).navController
        assertTrue(AppStart.idleUntil { (deli.findViewById<RecyclerView>(R.id.rvDeliTimeSlots)?.childCount ?: 0) > 0 })
        deli.findViewById<RecyclerView>(R.id.rvDeliTimeSlots)!!.getChildAt(0).performClick()
        assertTrue(AppStart.idleUntil { deliNav.currentDestination?.id == R.id.deli_search_fragment })

        // The recently viewed tile opens the product's detail.
        val recent = deli.findViewById<RecyclerView>(R.id.recentViewRecycler)!!
        assertTrue(AppStart.idleUntil { recent.childCount == 1 })
        recent.getChildAt(0).performClick()
        assertTrue(AppStart.idleUntil { deliNav.currentDestination?.id == R.id.deliProductDetailsFragment })
        assertTrue(AppStart.idleUntil { deli.findViewById<TextView>(R.id.textDeliProductName)?.text == product.name })
        assertEquals(String.format(java.util.Locale.US, "$%.2f", product.price), deli.findViewById<TextView>(R.id.textDeliProductPrice)!!.text.toString())
        val action = deli.findViewById<Button>(R.id.btnDeliProductAction)!!
        assertEquals("Add to Cart", action.text.toString())

        // Add to Cart: the deli cart has it, and the screen goes back to the search.
        action.performClick()
        assertTrue(AppStart.idleUntil { deliNav.currentDestination?.id == R.id.deli_search_fragment })
        assertEquals("1", deli.findViewById<TextView>(R.id.tvDeliCartCount)!!.text.toString())

        // Opened again, the button changes the cart's item: one more.
        assertTrue(AppStart.idleUntil { deli.findViewById<RecyclerView>(R.id.recentViewRecycler)?.childCount == 1 })
        deli.findViewById<RecyclerView>(R.id.recentViewRecycler)!!.getChildAt(0).performClick()
        assertTrue(AppStart.idleUntil { deli.findViewById<Button>(R.id.btnDeliProductAction)?.text?.toString() == "Update Item" })
        deli.findViewById<Button>(R.id.btnDeliProductAction)!!.performClick()
        assertTrue(AppStart.idleUntil { deli.findViewById<TextView>(R.id.tvDeliCartCount)?.text?.toString() == "2" })
    }

    @Test
    fun aDeliProductsDetailShowsItsPriceAsTheTotal() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        val deliCategory = server.db.categories.first { it.name == "Deli" }.id
        val product = server.db.products.first { it.categoryId == deliCategory }
        val (firstVisit, _) = openDeliSearchAt(activity, server.db.stores.first { it.zip == "04101" })
        LocalDatabase(activity).deliRecentlyViewedDao().insert(DeliRecentlyViewed(product.id, product.name))
        firstVisit.finish()

        AppStart.touch(AppStart.scrolledTo(activity.findViewById<View>(R.id.includeDeli)!!))
        val deli = Robolectric.buildActivity(DeliActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue(AppStart.idleUntil { (deli.findViewById<RecyclerView>(R.id.rvDeliTimeSlots)?.childCount ?: 0) > 0 })
        AppStart.touch(deli.findViewById<RecyclerView>(R.id.rvDeliTimeSlots)!!.getChildAt(0))
        assertTrue(AppStart.idleUntil { deli.findViewById<RecyclerView>(R.id.recentViewRecycler)?.childCount == 1 })
        AppStart.touch(deli.findViewById<RecyclerView>(R.id.recentViewRecycler)!!.getChildAt(0))

        // The total under the product carries its price, not $0.00.
        val total = String.format(java.util.Locale.US, "$%.2f", product.price)
        assertTrue(AppStart.idleUntil { deli.findViewById<TextView>(R.id.textDeliProductName)?.text == product.name })
        assertEquals(total, deli.findViewById<TextView>(R.id.textDeliProductTotalPrice)!!.text.toString())
    }

    @Test
    fun choosingADeliStoreForgetsTheRecentlyViewedDeliProducts() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        val deliCategory = server.db.categories.first { it.name == "Deli" }.id
        val product = server.db.products.first { it.categoryId == deliCategory }
        val recentlyViewed = LocalDatabase(activity).deliRecentlyViewedDao()
        recentlyViewed.insert(DeliRecentlyViewed(product.id, product.name))

        val (deli, _) = openDeliSearchAt(activity, server.db.stores.first { it.zip == "04101" })
        assertEquals(emptyList<DeliRecentlyViewed>(), recentlyViewed.getAll())
        assertEquals(0, deli.findViewById<RecyclerView>(R.id.recentViewRecycler)!!.childCount)
    }
}
