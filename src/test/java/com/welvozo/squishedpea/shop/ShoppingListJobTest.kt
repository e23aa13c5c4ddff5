package com.welvozo.squishedpea.shop

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import standin.server.ShoppingList
import standin.server.StandInServer

/** A signed-in user opens the shopping list from the Shop tab, sees the server's list, writes an item in, clears the list and adds ticked products to the cart. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListJobTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() { server = StandInServer.start() }

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Pat's list [list] (none: the one the server gives him) opened from the Shop tab, once it shows [product]; [newList] turns on the list's footer. */
    private fun openList(list: ShoppingList?, product: String?, newList: Boolean = false): MainActivity {
        list?.let { server.db.users.first { it.login == "pat@example.com" }.lists.add(it) }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        RemoteConfig::class.java.getDeclaredField("featureNewShoppingList").apply { isAccessible = true }.setBoolean(activity.remoteConfig, newList)
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_shop
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_shop })
        activity.findViewById<View>(R.id.layoutShopAction)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.nav_lists })
        val shown = AppStart.idleUntil { product == null || texts(activity.findViewById(R.id.rvProduct)).any { it.contains(product) } }
        assertTrue("list shows: " + texts(activity.findViewById(R.id.rvProduct)), shown)
        return activity
    }

    @Test
    fun aShopperWithoutAListWritesAnItemIn() {
        val activity = openList(null, null)
        // The server gives Pat a list; empty, the screen offers its write-ins.
        // Once the list's first load has answered (its item count shows), as a shopper sees it.
        assertTrue(AppStart.idleUntil {
            activity.findViewById<View>(R.id.layoutEmptyState)!!.visibility == View.VISIBLE &&
                activity.findViewById<TextView>(R.id.txtItemCount)!!.text.isNotEmpty()
        })
        activity.findViewById<View>(R.id.tvWriteIns)!!.performClick()
        activity.findViewById<EditText>(R.id.editAddWriteIn)!!.run { setText("Oat milk"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        val pat = server.db.users.first { it.login == "pat@example.com" }
        assertTrue("lists: " + pat.lists.map { it.texts }, AppStart.idleUntil { synchronized(server.db) { pat.lists.singleOrNull()?.texts == listOf("Oat milk") } })
        // The write-ins, opened, show it.
        activity.findViewById<View>(R.id.layoutWriteInsHeader)!!.performClick()
        val writeIns = activity.findViewById<RecyclerView>(R.id.rvWriteIns)!!
        assertTrue("write-ins: " + texts(writeIns), AppStart.idleUntil { writeIns.isShown && texts(writeIns).contains("Oat milk") })
    }

    @Test
    fun viewAddAndClearTheShoppingList() {
        val list = ShoppingList("L1", mutableListOf(server.db.products.first().id))
        val activity = openList(list, server.db.products.first().name)

        // Write an item in: open the write-ins, type, press Done.
        activity.findViewById<View>(R.id.layoutWriteInsHeader)!!.performClick()
        activity.findViewById<View>(R.id.layoutAddWriteIns)!!.performClick()
        val edit = activity.findViewById<EditText>(R.id.editAddWriteIn)!!
        edit.setText("Paper towels")
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val writeIns = activity.findViewById<RecyclerView>(R.id.rvWriteIns)!!
        assertTrue("write-ins ${texts(writeIns)} ${writeIns.visibility} ${writeIns.adapter?.itemCount} ${list.texts}",
            AppStart.idleUntil { texts(writeIns).contains("Paper towels") })
        assertTrue(list.texts == listOf("Paper towels"))

        // Clear it through the options menu and its confirmation.
        activity.findViewById<View>(R.id.btnOptions)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val clear = menu.menu.findItem(R.id.clearList)
        assertTrue(clear.isEnabled && clear.isVisible)
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(clear)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.clearButton)!!.performClick()
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutEmptyState)!!.visibility == View.VISIBLE })
        assertTrue(list.productIds.isEmpty() && list.texts.isEmpty())
    }

    @Test
    fun tickAProductThenSelectAllAndAddTheSelectionToTheCart() {
        val (a, b) = server.db.products.filter { it.name == "Bananas" || it.name == "Whole Milk" }.let { it[0] to it[1] }
        val list = ShoppingList("L1", mutableListOf(a.id, b.id))
        val activity = openList(list, a.name)
        fun menu(): PopupMenu {
            activity.findViewById<View>(R.id.btnOptions)!!.performClick()
            return ShadowPopupMenu.getLatestPopupMenu()
        }
        fun pick(id: Int) = menu().let { m -> m.menu.findItem(id).also { if (it.isEnabled) shadowOf(m).onMenuItemClickListener.onMenuItemClick(it) } }
        // Nothing ticked: the menu offers no selection action.
        assertTrue(!menu().menu.findItem(R.id.menuSelectAll).isEnabled)
        val inBasket = {
            synchronized(server.db) {
                server.db.basketOf(server.db.users.first { it.login == "pat@example.com" }).lines.map { it.productId }.toSet()
            }
        }
        // The second row's box ticked, once the server has answered the tick: "Select all" and
        // "Add selected to cart" are on; select all, then add the selection: both products.
        val rv = activity.findViewById<RecyclerView>(R.id.rvProduct)!!
        assertTrue(AppStart.idleUntil { rv.adapter?.itemCount == 2 })
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.checkboxClickableArea)!!.performClick()
        AppStart.idleUntil(1_500) { false }
        assertTrue(menu().menu.findItem(R.id.menuAddSelectedToCart).isEnabled)
        assertTrue(pick(R.id.menuSelectAll).isEnabled)
        assertTrue(pick(R.id.menuAddSelectedToCart).isEnabled)
        assertTrue("basket: " + inBasket(), AppStart.idleUntil { inBasket() == setOf(a.id, b.id) })
    }

    /**
     * A ticked product's "Add selected to cart", chosen twice: one more in the basket each time, and the product stays on
     * the server's list (its box, drawn again on a row after the add, reports no untick).
     */
    @Test
    fun aTickedProductAddedToTheCartTwiceStaysOnTheList() {
        val (a, b) = server.db.products.filter { it.name == "Bananas" || it.name == "Whole Milk" }.let { it[0] to it[1] }
        val list = ShoppingList("L1", mutableListOf(a.id, b.id))
        val activity = openList(list, a.name)
        fun pick(id: Int): MenuItem {
            activity.findViewById<View>(R.id.btnOptions)!!.performClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            return menu.menu.findItem(id).also { if (it.isEnabled) shadowOf(menu).onMenuItemClickListener.onMenuItemClick(it) }
        }
        val inBasket = {
            synchronized(server.db) {
                server.db.basketOf(server.db.users.first { it.login == "pat@example.com" }).lines.map { it.quantity }
            }
        }
        val rv = activity.findViewById<RecyclerView>(R.id.rvProduct)!!
        assertTrue(AppStart.idleUntil { rv.adapter?.itemCount == 2 })
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.checkboxClickableArea)!!.performClick()
        AppStart.idleUntil(1_500) { false }
        assertTrue(pick(R.id.menuAddSelectedToCart).isEnabled)
        assertTrue("basket: " + inBasket(), AppStart.idleUntil { inBasket() == listOf(1) })
        AppStart.idleUntil(1_500) { false } // the add's answer taken: the rows drawn again with the cart's quantities
        assertTrue(pick(R.id.menuAddSelectedToCart).isEnabled)
        assertTrue("basket: " + inBasket(), AppStart.idleUntil { inBasket() == listOf(2) })
        AppStart.idleUntil(1_500) { false }
        assertEquals(listOf(a.id, b.id), synchronized(server.db) { list.productIds.toList() })
    }

    @Test
    fun sortTheListByName() {
        val (a, z) = server.db.products.sortedBy { it.name }.let { it.first() to it.last() }
        val activity = openList(ShoppingList("L1", mutableListOf(z.id, a.id)), z.name)
        activity.findViewById<View>(R.id.searchBar)!!.findViewById<View>(R.id.filterButton)!!.performClick()
        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.shoppingListFilterConfigFragment })
        activity.findViewById<View>(R.id.shopping_list_sort_description_asc)!!.performClick()
        activity.findViewById<View>(R.id.applyButton)!!.performClick()
        val names = { texts(activity.findViewById(R.id.rvProduct)).mapNotNull { t -> listOf(a.name, z.name).firstOrNull { t.contains(it) } }.distinct() }
        // The top row, the list's first product as added, becomes the first by name.
        assertTrue("rows: " + names(), AppStart.idleUntil { names().firstOrNull() == a.name })
    }

    @Test
    fun newListFooterSortsSharesAndClearsTheList() {
        val (a, z) = server.db.products.sortedBy { it.name }.let { it.first() to it.last() }
        val list = ShoppingList("L1", mutableListOf(z.id, a.id))
        val activity = openList(list, z.name, newList = true)
        val names = { texts(activity.findViewById(R.id.rvProduct)).mapNotNull { t -> listOf(a.name, z.name).firstOrNull { t.contains(it) } }.distinct() }
        assertTrue("rows: " + names(), names().firstOrNull() == z.name)

        // The footer's sort menu (FilterOptionsMenuDialogFragment): "name" reorders the list.
        activity.findViewById<View>(R.id.btnSort)!!.performClick()
        val options = AppStart.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvFilterOptions) != null }
        assertTrue(options)
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvFilterOptions)!!
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        val byName = activity.getString(R.string.shop_sort_name)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).contains(byName) }.performClick()
        assertTrue("rows: " + names(), AppStart.idleUntil { names().firstOrNull() == a.name })

        // The footer's share: a chooser for the list's text, which names its products.
        activity.findViewById<View>(R.id.btnShare)!!.performClick()
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.action == Intent.ACTION_SEND && shared.getStringExtra(Intent.EXTRA_TEXT)!!.let { it.contains(a.name) && it.contains(z.name) })

        // The footer's delete menu: clear the list, confirmed in its popup.
        activity.findViewById<View>(R.id.btnDelete)!!.performClick()
        assertTrue(AppStart.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnClearList) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnClearList)!!.performClick()
        assertTrue(AppStart.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rl_prompt2) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_prompt2)!!.performClick()
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutEmptyState)!!.visibility == View.VISIBLE })
        synchronized(server.db) { assertTrue(list.productIds.isEmpty()) }
    }

    /** A weekly ad item saved on the list: a touch on its row, and on its Shop now, opens that item's page. */
    @Test
    fun aWeeklyAdRowAndItsShopNowOpenTheItemsPage() {
        val milk = server.db.products.first { it.name == "Whole Milk" }
        val activity = openList(ShoppingList("L1", weeklyAdIds = mutableListOf(milk.id)), null)
        val nav = activity.getNavController()
        val row = { activity.findViewById<RecyclerView>(R.id.rvWeeklyAds)?.getChildAt(0) }
        fun open(control: Int) {
            assertTrue("the weekly ad row", AppStart.idleUntil { nav.currentDestination?.id == R.id.nav_lists && row()?.isShown == true })
            AppStart.touch(AppStart.scrolledTo(row()!!.findViewById<View>(control)!!))
            assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.weeklyAdDetailFragment &&
                activity.findViewById<TextView>(R.id.tvWeeklyAdDetailsName)?.text?.toString() == milk.name })
        }
        open(R.id.txtWeeklyAdProductName)
        activity.onBackPressedDispatcher.onBackPressed()
        open(R.id.btnShopNow)
    }

    /** A weekly ad item saved on the list: its row names the item. */
    @Test
    fun aWeeklyAdRowNamesItsItem() {
        val milk = server.db.products.first { it.name == "Whole Milk" }
        val activity = openList(ShoppingList("L1", weeklyAdIds = mutableListOf(milk.id)), null)
        val name = { activity.findViewById<RecyclerView>(R.id.rvWeeklyAds)?.getChildAt(0)?.findViewById<TextView>(R.id.txtWeeklyAdProductName)?.text?.toString() }
        AppStart.idleUntil { name() == milk.name }
        assertEquals(milk.name, name())
    }
}
