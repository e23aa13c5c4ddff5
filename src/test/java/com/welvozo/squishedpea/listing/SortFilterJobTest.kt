package com.welvozo.squishedpea.listing

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.listing.view.adapter.SearchResultsAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** From the app's start: the results of a search, sorted or filtered in the sort-and-filter screen, come back as the server orders and narrows them. */
@RunWith(RobolectricTestRunner::class)
class SortFilterJobTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun sortByPriceHighToLow() {
        val results = applyInSortFilter { it.findViewById<RadioButton>(R.id.price_high_to_low)!!.performClick() }
        assertTrue(AppStart.idleUntil { names(results) == listOf("Gala Apples", "Bananas") })
        assertTrue(texts(results).contains("Gala Apples"))
    }

    @Test
    fun filterSpecials() {
        val results = applyInSortFilter { it.findViewById<View>(R.id.chipSpecials)!!.performClick() }
        assertTrue(AppStart.idleUntil { names(results) == listOf("Bananas") })
        assertTrue(texts(results).contains("Bananas"))
    }

    /** Pickup, ticked where it is drawn, counts on the filter button; Apply lists what the server holds as available for pickup. */
    @Test
    fun filterPickup() {
        val results = applyInSortFilter {
            val screen = it.findViewById<View>(R.id.layoutProductSortFilter)!!
            AppStart.touch(AppStart.scrolledTo(screen.findViewById<View>(R.id.availableForPickup)!!.findViewById<CheckBox>(R.id.checkBox)!!))
            assertTrue(AppStart.idleUntil { screen.findViewById<TextView>(R.id.filterButton)!!.text.toString() == "Filter (1)" })
        }
        assertTrue(AppStart.idleUntil { names(results) == listOf("Bananas") })
    }

    /** Searches "fresh" (bananas, then apples), opens sort and filter for it from the results' filter button, runs [choose] there and applies. */
    private fun applyInSortFilter(choose: (MainActivity) -> Unit): RecyclerView {
        val (activity, list) = searchFromHome(server, "fresh")
        assertTrue("first results: ${names(list)}", AppStart.idleUntil { names(list) == listOf("Bananas", "Gala Apples") })
        val nav = activity.getNavController()
        // The results' search bar shows its filter button; a tap opens sort and filter for the search.
        val filter = activity.findViewById<View>(R.id.cv)!!.findViewById<View>(R.id.filterButton)!!
        assertTrue(filter.isShown)
        AppStart.touch(filter)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productSortFilterConfigurationFragment })
        choose(activity)
        AppStart.touch(activity.findViewById(R.id.resetButton)!!)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productResultsFragment })
        return activity.findViewById(R.id.listProductResults)!!
    }

    /** The products the results list holds, in its order (rows below the screen's edge are not laid out). */
    private fun names(list: RecyclerView) = (list.adapter as SearchResultsAdapter).currentList
        .filterIsInstance<ProductListViewModel.DataItem.ProductItem>().map { it.productData.name }
}
