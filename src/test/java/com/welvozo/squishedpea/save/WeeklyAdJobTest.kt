package com.welvozo.squishedpea.save

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.welvozo.squishedpea.view.MainActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.save.view.StorefrontFragment
import com.welvozo.squishedpea.save.utils.WeeklyAdNavigation
import com.welvozo.squishedpea.save.view.WeeklyAdDetailFragment
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdItemsAdapter
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import com.welvozo.squishedpea.utils.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.Flyer
import standin.server.StandInServer
import standin.server.Store

/** From the app's start the user chooses a store, sees its weekly ad on the savings tab and opens it: the storefront reads that flyer from the server. */
@RunWith(RobolectricTestRunner::class)
class WeeklyAdJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    // The screens a test ends on are still loading: AppStart.stop lets their answers land while the app runs (one
    // landing after the test's end ran in the next test's start, without an application).
    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun chosenStoresWeeklyAdOpensItsFlyer() {
        val activity = AppStart.launch(server)
        val (store, flyers) = openChosenStoresFlyer(activity)
        assertTrue(activity.getNavController().currentBackStackEntry!!.arguments!!.getString("sfmlUrl")!!.contains("/flyers/${flyers[0].id}.sfml"))
        // This week's tile opens this week's ad: its title and its own dates.
        val screen = storefrontOf(activity).requireView()
        val dates = DateTimeFormatter.getMonthDateYearForWeeklyAdd("${flyers[0].validFrom}T00:00:00") + " - " +
            DateTimeFormatter.getMonthDateYearForWeeklyAdd("${flyers[0].validTo}T23:59:59")
        assertTrue("header: ${texts(screen)}", AppStart.idleUntil {
            screen.findViewById<Toolbar>(R.id.toolbar)?.title == activity.getString(R.string.this_weeks_ad) &&
                screen.findViewById<TextView>(R.id.txtFromToDate)?.text?.toString() == dates
        })

        // The storefront reads the flyer's file from the server: the store's products on sale are in it.
        val storefront = storefrontOf(activity)
        val parsed = { storefront.storefrontViewModel.storeFrontParseStatus.value as? StorefrontViewModel.StoreFrontUrlParseStatus.Success }
        assertTrue("flyer file not read: ${storefront.storefrontViewModel.storeFrontParseStatus.value}", AppStart.idleUntil { parsed() != null })
        val onSale = server.db.products.filter { it.soldAt(store.id) && it.price < it.regularPrice }
        assertTrue(onSale.isNotEmpty() && onSale.all { parsed()!!.store.markup.contains("item=\"${it.id}\"") })

        // Back on the savings tab, the second tile (the flyer from next week) opens next week's ad, with its dates.
        activity.onBackPressedDispatcher.onBackPressed()
        val nav = activity.getNavController()
        val tiles = { activity.findViewById<RecyclerView>(R.id.weeklyAdRecycler) }
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_save && tiles()?.adapter?.itemCount == flyers.size })
        tiles()!!.scrollToPosition(1)
        assertTrue(AppStart.idleUntil { tiles()!!.findViewHolderForAdapterPosition(1) != null })
        tiles()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.storefrontFragment && primary(activity)?.view != null })
        val next = storefrontOf(activity).requireView()
        val nextDates = DateTimeFormatter.getMonthDateYearForWeeklyAdd("${flyers[1].validFrom}T00:00:00") + " - " +
            DateTimeFormatter.getMonthDateYearForWeeklyAdd("${flyers[1].validTo}T23:59:59")
        assertTrue("header: ${texts(next)}", AppStart.idleUntil {
            next.findViewById<Toolbar>(R.id.toolbar)?.title == activity.getString(R.string.next_weeks_ad) &&
                next.findViewById<TextView>(R.id.txtFromToDate)?.text?.toString() == nextDates
        })
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp") // a tall screen: on the default one the grid under the storefront's header is shorter than a tile
    fun storefrontGridListsTheFlyersProductsAndOneOpensItsDetails() {
        val activity = AppStart.launch(server)
        val (store, _) = openChosenStoresFlyer(activity)

        // The Grid View tab lists the flyer's products as the server sends them (the storefront loads the
        // store's flyers and the chosen one's items); the user scrolls through them.
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        tabs.getTabAt(1)!!.view.performClick()
        val grid = activity.findViewById<RecyclerView>(R.id.rvWeeklyAdItems)!!
        val onAd = itemsOnAd(store)
        assertTrue("grid not filled", AppStart.idleUntil { grid.isShown && grid.childCount > 0 && grid.adapter!!.itemCount > onAd.size })
        val titles = onAd.indices.map { i ->
            grid.scrollToPosition(i)
            AppStart.idleUntil { grid.findViewHolderForAdapterPosition(i) != null }
            grid.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.txtProductTitle)!!.text.toString()
        }
        assertEquals(onAd.map { it.name }, titles)

        // A product's tile opens its weekly ad details.
        grid.scrollToPosition(0)
        AppStart.idleUntil { grid.findViewHolderForAdapterPosition(0) != null }
        AppStart.touch(grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layoutWeeklyAdTile)!!)
        val nav = activity.getNavController()
        assertTrue("details not opened: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.weeklyAdDetailFragment })
        assertTrue(AppStart.idleUntil { primary(activity) is WeeklyAdDetailFragment && primary(activity)!!.view != null })
        assertTrue(texts(primary(activity)!!.requireView()).contains(activity.getString(R.string.weekly_ad_details_title)))
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp") // a tall screen: on the default one the grid under the storefront's header is shorter than a tile
    fun itemDetailsListTheDealsProductsWhichGoToTheCartAndOpenTheirDetails() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        val (store, _) = openChosenStoresFlyer(activity)
        val onAd = itemsOnAd(store)
        // An item the flyer carries with a coupon: its deal's products are the coupon's on the server.
        val i = onAd.indexOfFirst { it.couponId != null }
        val item = onAd[i]
        val deal = synchronized(server.db) { server.db.products.filter { it.couponId == item.couponId && it.soldAt(store.id) } }

        activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view.performClick()
        val grid = activity.findViewById<RecyclerView>(R.id.rvWeeklyAdItems)!!
        assertTrue("grid not filled", AppStart.idleUntil { grid.isShown && grid.adapter!!.itemCount > i })
        grid.scrollToPosition(i)
        AppStart.idleUntil { grid.findViewHolderForAdapterPosition(i) != null }
        AppStart.touch(grid.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.layoutWeeklyAdTile)!!)
        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.weeklyAdDetailFragment })

        // The card shows the item; the list under it the products of its deal, from the server.
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvWeeklyAdDetailsName)?.text == item.name })
        val list = activity.findViewById<RecyclerView>(R.id.rvQualifyingProducts)!!
        assertTrue("deal's products: ${texts(list)}", AppStart.idleUntil { list.adapter?.itemCount == deal.size && texts(list).containsAll(deal.map { it.name }) })

        // A product's add button puts it in the shopper's basket on the server (WeeklyAdCartActionHandler).
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.addToCartButton)!!.findViewById<View>(R.id.addToCart)!!
            .findViewById<View>(R.id.button)!!.performClick()
        val pat = synchronized(server.db) { server.db.users.first { it.login == "pat@example.com" } }
        assertTrue("not in the basket", AppStart.idleUntil {
            synchronized(server.db) { server.db.basketOf(pat).lines.any { it.productId == deal[0].id && it.quantity == 1 } }
        })

        // A tap on the product opens its detail (WeeklyAdProductSelectHandler).
        row.performClick()
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.productName)?.text == deal[0].name })
    }

    /**
     * A grid tile's list button (CartViewCallback) puts the item on the signed-in user's list; the ad opened again marks
     * the tile listed, and the same button takes the item off (StorefrontViewModel.removeFromShoppingList), which the
     * storefront takes as done.
     */
    @Test
    fun aTilesListButtonPutsItsItemOnTheListAndTakesItOff() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        val (store, _) = openChosenStoresFlyer(activity)
        val item = itemsOnAd(store).first()
        val listed = { synchronized(server.db) { server.db.users.first { it.login == "pat@example.com" }.lists.any { item.id in it.weeklyAdIds } } }
        // The grid's first tile: its list mark as drawn, and its button.
        fun grid(): RecyclerView {
            activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view.performClick()
            val grid = activity.findViewById<RecyclerView>(R.id.rvWeeklyAdItems)!!
            assertTrue("grid not filled", AppStart.idleUntil { grid.isShown && grid.findViewHolderForAdapterPosition(0) != null })
            return grid
        }
        val tile = { g: RecyclerView -> (g.adapter as WeeklyAdItemsAdapter).currentList[0] as StorefrontViewModel.DataItem.WeeklyAdItems }
        val button = { g: RecyclerView -> g.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imgShoppingList)!! }
        val first = grid()
        assertEquals(item.id, tile(first).product.productId)
        assertEquals(ShoppingListState.RemoveShoppingList, tile(first).stateShoppingList)
        val results = mutableListOf<WeeklyAdNavigation?>()
        storefrontOf(activity).storefrontViewModel.snackbarEvent.observeForever { results += it }
        button(first).performClick()
        // The storefront's own answer, before leaving it (leaving ends the call the answer comes back on).
        val added = WeeklyAdNavigation.Success(item.id, 0, added = true, removeFromLike = false)
        assertTrue("on the list: $results", AppStart.idleUntil { listed() && added in results })

        // Back on the savings tab, the same ad again: the tile is marked listed, and its button takes the item off.
        activity.onBackPressedDispatcher.onBackPressed()
        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_save })
        val tiles = { activity.findViewById<RecyclerView>(R.id.weeklyAdRecycler) }
        assertTrue(AppStart.idleUntil { tiles()?.childCount ?: 0 > 0 })
        tiles()!!.getChildAt(0).performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.storefrontFragment && primary(activity)?.view != null })
        val again = grid()
        assertTrue("marked listed", AppStart.idleUntil { tile(again).stateShoppingList == ShoppingListState.AddShoppingList })
        storefrontOf(activity).storefrontViewModel.snackbarEvent.observeForever { results += it }
        button(again).performClick()
        val removed = WeeklyAdNavigation.Success(item.id, 0, added = false, removeFromLike = false)
        assertTrue("off the list: $results", AppStart.idleUntil { !listed() && removed in results })
    }

    @Test
    fun storefrontFilterNarrowsTheGridToAChosenCategory() {
        val activity = AppStart.launch(server)
        val (store, _) = openChosenStoresFlyer(activity)
        val (onAd, categoryOf) = synchronized(server.db) {
            itemsOnAd(store) to
                server.db.products.associate { p -> p.id to server.db.categories.first { it.id == p.categoryId }.name }
        }
        val categories = onAd.map { categoryOf.getValue(it.id) }.distinct()
        val chosen = categories.first()
        val inChosen = onAd.filter { categoryOf.getValue(it.id) == chosen }
        activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view.performClick()
        assertTrue("grid not filled", AppStart.idleUntil { activity.findViewById<RecyclerView>(R.id.rvWeeklyAdItems)!!.adapter!!.itemCount > onAd.size })

        // The search bar's filter opens the weekly ad filter, which lists the ad's categories from the server.
        activity.findViewById<View>(R.id.peapodSearchFilterBar)!!.findViewById<View>(R.id.filterButton)!!.performClick()
        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.weeklyAdsFilterFragment })
        val facets = activity.findViewById<RecyclerView>(R.id.rvFacets)!!
        assertTrue("categories: ${texts(facets)}", AppStart.idleUntil { facets.childCount == categories.size && texts(facets).containsAll(categories) })

        // One category checked and "show results": the storefront's grid lists only that category's items.
        (0 until facets.childCount).map { facets.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvCategory)!!.text == chosen }
            .findViewById<View>(R.id.cbCategory)!!.performClick()
        activity.findViewById<View>(R.id.btnShowResults)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.storefrontFragment })
        assertTrue("count: ${activity.findViewById<TextView>(R.id.tvWeeklyAdCount)?.text}", AppStart.idleUntil {
            activity.findViewById<TextView>(R.id.tvWeeklyAdCount)?.text?.startsWith("${inChosen.size} ") == true
        })
        val grid = activity.findViewById<RecyclerView>(R.id.rvWeeklyAdItems)!!
        val titles = inChosen.indices.map { i ->
            grid.scrollToPosition(i)
            AppStart.idleUntil { grid.findViewHolderForAdapterPosition(i) != null }
            grid.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.txtProductTitle)!!.text.toString()
        }
        assertEquals(inChosen.map { it.name }, titles)
    }

    @Test
    fun storefrontTabsSwitchBetweenTheFlyerAndTheGridWithItsCount() {
        val activity = AppStart.launch(server)
        val (store, _) = openChosenStoresFlyer(activity)
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        val grid = activity.findViewById<RecyclerView>(R.id.rvWeeklyAdItems)!!
        val flyer = activity.findViewById<View>(R.id.wfSfmlWrapper)!!
        val count = activity.findViewById<TextView>(R.id.tvWeeklyAdCount)!!
        val onAd = itemsOnAd(store)

        // The Grid View tab hides the flyer and counts the flyer's items above the grid.
        tabs.getTabAt(1)!!.view.performClick()
        assertTrue("grid: ${count.text}", AppStart.idleUntil { grid.isShown && !flyer.isShown && count.isShown && count.text.startsWith("${onAd.size} ") })
        assertEquals(StorefrontViewModel.StorefrontState.List, storefrontOf(activity).storefrontViewModel.currentState)

        // The Print View tab shows the flyer again, without the grid and its count.
        tabs.getTabAt(0)!!.view.performClick()
        assertTrue("print view", AppStart.idleUntil { flyer.isShown && !grid.isShown && !count.isShown })
        assertEquals(StorefrontViewModel.StorefrontState.Print, storefrontOf(activity).storefrontViewModel.currentState)
    }

    @Test
    fun storefrontSearchBarOpensTheWeeklyAdSearchWhichHandsTheQueryBack() {
        val activity = AppStart.launch(server)
        val (store, _) = openChosenStoresFlyer(activity)
        val nav = activity.getNavController()
        val storefrontEntry = nav.currentBackStackEntry!!
        // The flyer's own items have come in, as a user sees them before searching.
        val onAd = itemsOnAd(store).size
        assertTrue(AppStart.idleUntil { storefrontOf(activity).storefrontViewModel.getTotalCountItem().value == onAd })

        activity.findViewById<View>(R.id.peapodSearchFilterBar)!!.findViewById<View>(R.id.container)!!.performClick()
        assertTrue("search not opened: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.weeklyAdSearchFragment })
        // No search was made yet: the recent searches stay hidden.
        assertTrue(!activity.findViewById<View>(R.id.layoutRecentSearches)!!.isShown)

        val input = activity.findViewById<View>(R.id.searchBar)!!.findViewById<EditText>(R.id.searchEditText)!!
        input.setText("bread")
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        assertTrue("back on the storefront", AppStart.idleUntil { nav.currentDestination?.id == R.id.storefrontFragment })
        assertEquals("bread", storefrontEntry.savedStateHandle.get<Bundle>("SEARCH_RESULT")!!.getString("SEARCH_KEY"))

        // The storefront searches the flyer's items by it: the grid, shown for a search, lists the bread alone.
        val grid = activity.findViewById<RecyclerView>(R.id.rvWeeklyAdItems)!!
        assertTrue("count: ${activity.findViewById<TextView>(R.id.tvWeeklyAdCount)?.text}", AppStart.idleUntil {
            grid.isShown && activity.findViewById<TextView>(R.id.tvWeeklyAdCount)?.text?.startsWith("1 ") == true
        })
        assertEquals("Sourdough Bread", grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txtProductTitle)!!.text.toString())
    }

    /**
     * The cart's "This Week's Ad" opens the storefront with no publication chosen; its Retry, tapped before the store's
     * flyers have come in, reloads it (as publication 0) instead of crashing, and the chosen flyer's items still come in.
     */
    @Test
    fun thisWeeksAdFromTheCartRetriedBeforeItsFlyerComesIn() {
        val activity = AppStart.launch(server)
        val store = server.db.stores.first { it.zip == "04101" }
        AppStart.chooseStore(activity, store.zip)
        AppStart.signIn(activity)
        val nav = activity.getNavController()
        AppStart.touch(activity.findViewById(R.id.navigation_cart)!!)
        val link = { activity.findViewById<View>(R.id.tvThisWeeksAd) }
        assertTrue("cart: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_cart && link()?.isShown == true })

        // The server holds its answers (as a slow one does) while the storefront opens and its Retry is tapped.
        val retry = { (primary(activity) as? StorefrontFragment)?.view?.findViewById<View>(R.id.retryButton) }
        synchronized(server.db) {
            AppStart.touch(link()!!)
            assertTrue("storefront: ${nav.currentDestination}", AppStart.idleUntil {
                nav.currentDestination?.id == R.id.storefrontFragment && retry()?.let { it.isShown && it.height > 0 } == true
            })
            assertEquals("", storefrontOf(activity).args!!.publicationId)
            AppStart.touch(retry()!!)
            AppStart.idleUntil { true }
        }
        // Still on the storefront, whose grid lists the flyer's items once they come in.
        val onAd = itemsOnAd(store).map { it.id }
        val listed = { ((primary(activity) as? StorefrontFragment)?.view?.findViewById<RecyclerView>(R.id.rvWeeklyAdItems)?.adapter as? WeeklyAdItemsAdapter)
            ?.currentList?.filterIsInstance<StorefrontViewModel.DataItem.WeeklyAdItems>()?.map { it.product.productId } }
        assertTrue("items: ${listed()}", AppStart.idleUntil { nav.currentDestination?.id == R.id.storefrontFragment && listed() == onAd })
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Chooses the store of zip 04101 through store search, as home offers it, and opens its first flyer from the savings tab. */
    private fun openChosenStoresFlyer(activity: MainActivity): Pair<Store, List<Flyer>> {
        val nav = activity.getNavController()
        val store = server.db.stores.first { it.zip == "04101" }
        nav.navigate(R.id.storeSearchFragment)
        AppStart.idleUntil { activity.findViewById<View>(R.id.addressEditText) != null }
        activity.findViewById<EditText>(R.id.addressEditText)!!.run { setText(store.zip); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val stores = activity.findViewById<RecyclerView>(R.id.searchResultList)!!
        assertTrue("no stores listed", AppStart.idleUntil { stores.childCount > 0 })
        stores.getChildAt(0).performClick()
        AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home }

        activity.getBottomNavigationView().selectedItemId = R.id.navigation_save
        val flyers = server.db.flyers.filter { store.storeNumber in it.storeNumbers }
        val tiles = { activity.findViewById<RecyclerView>(R.id.weeklyAdRecycler) }
        assertTrue("the store's flyers are not shown", AppStart.idleUntil { tiles()?.adapter?.itemCount == flyers.size && tiles()!!.childCount > 0 })
        // The first tile says until which day its flyer runs.
        assertEquals(activity.getString(R.string.new_item_valid, DateTimeFormatter.getDayOfWeekName(flyers[0].validTo)),
            tiles()!!.getChildAt(0).findViewById<TextView>(R.id.tvWeeklyAdValidity)!!.text.toString())
        tiles()!!.getChildAt(0).performClick()
        assertTrue("storefront not opened: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.storefrontFragment })
        return store to flyers
    }

    /** The store's products the flyer carries: those on sale or with a coupon. */
    private fun itemsOnAd(store: Store) =
        server.db.products.filter { it.soldAt(store.id) && (it.price < it.regularPrice || it.couponId != null) }

    private fun primary(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun storefrontOf(activity: MainActivity) = primary(activity) as StorefrontFragment
}
