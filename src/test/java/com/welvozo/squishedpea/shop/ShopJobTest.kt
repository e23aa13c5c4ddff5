package com.welvozo.squishedpea.shop

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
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
import org.robolectric.annotation.Config
import standin.server.Product
import standin.server.ShoppingList
import standin.server.StandInServer
import java.io.File
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** From the app's start the user opens the Shop tab, sees the server's aisles and browses the specials to a product list. */
@RunWith(RobolectricTestRunner::class)
class ShopJobTest {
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

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun shopTabShowsAislesAndBrowsesToProducts() {
        // More products on sale than the specials ask for at first (20).
        val sale = server.db.products.first { it.price < it.regularPrice }
        repeat(20) { i -> server.db.products.add(Product("${6000 + i}", "Sale item $i", sale.brand, sale.size, sale.price, sale.regularPrice,
            sale.unitPrice, sale.unitMeasure, sale.categoryId, "${60000 + i}", sale.color, sale.aisle, sale.ebtEligible, null)) }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home }

        activity.getBottomNavigationView().selectedItemId = R.id.navigation_shop
        AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_shop }
        assertEquals(R.id.navigation_shop, nav.currentDestination!!.id)

        val aisle = server.db.categories.first { it.parentId == 0 }.name
        val shown = AppStart.idleUntil { texts(activity.findViewById(R.id.listShopAisles)).contains(aisle) }
        assertTrue("aisles show: " + texts(activity.findViewById(R.id.listShopAisles)), shown)

        // The collections row's all-sales tile opens the specials, listed by the store's categories.
        val collections = activity.findViewById<ViewGroup>(R.id.listShopCollections)!!
        AppStart.idleUntil { collections.childCount > 0 }
        collections.getChildAt(0).performClick()
        AppStart.idleUntil { nav.currentDestination?.id == R.id.shopSalesProductFragment }
        assertEquals(R.id.shopSalesProductFragment, nav.currentDestination!!.id)
        val onSale = server.db.products.filter { it.price < it.regularPrice }.map { it.name }
        val listed = AppStart.idleUntil { texts(activity.findViewById(R.id.rvProductListing)).any { it in onSale } }
        assertTrue("products show: " + texts(activity.findViewById(R.id.rvProductListing)), listed)
        assertEquals(20, AppStart.rowTexts(activity.findViewById(R.id.rvProductListing)!!) { texts(it) }.count { it in onSale })
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun specialsBrowseByCategory() {
        val activity = AppStart.launch(server)
        val list = openSpecials(activity)

        // A guest's two chips touched quickly: Dairy's, then the last category's while Dairy's search, its specials come,
        // waits on the shopping list (the stand-in answers nothing while the test holds its data; the app takes an answer
        // as the main looper runs): the list shows the last category's specials, not Dairy's from the cancelled search.
        val onSale = server.db.products.filter { it.price < it.regularPrice }
        val chips = activity.findViewById<ViewGroup>(R.id.rvCategoryList)!!
        val rows = { texts(list()).filter { t -> onSale.any { t == it.name } } }
        assertTrue("chips: " + texts(chips), AppStart.idleUntil { chips.childCount > 1 && rows().isNotEmpty() })
        fun chip(name: String) = (0 until chips.childCount).map { chips.getChildAt(it) }.first { texts(it).contains(name) }.findViewById<View>(R.id.container)!!
        val name = texts(chips.getChildAt(chips.childCount - 1)).first()
        val category = server.db.categories.first { it.name == name }
        val inCategory = onSale.filter { p -> p.categoryId == category.id || server.db.categories.any { it.id == p.categoryId && it.parentId == category.id } }.map { it.name }
        val looper = shadowOf(Looper.getMainLooper())
        synchronized(server.db) {
            AppStart.touch(AppStart.scrolledTo(chip("Dairy")))
            looper.idle() // Dairy's search asks for its specials
        }
        val deadline = System.currentTimeMillis() + 5_000
        while (looper.isIdle && System.currentTimeMillis() < deadline) Thread.sleep(5) // until they have come
        synchronized(server.db) {
            looper.idle() // Dairy's search takes them and asks for the list
            AppStart.touch(AppStart.scrolledTo(chip(name)))
        }
        val shown = AppStart.idleUntil { rows().isNotEmpty() && inCategory.containsAll(rows()) }
        assertTrue("$name rows: " + rows(), shown)
    }

    @Test
    fun aisleOpensItsPageOfProducts() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_shop
        val aisles = { activity.findViewById<RecyclerView>(R.id.listShopAisles) }
        assertTrue(AppStart.idleUntil { aisles()?.let { texts(it).contains("Dairy") } == true })
        val row = (0 until aisles()!!.childCount).map { aisles()!!.getChildAt(it) }.first { texts(it).contains("Dairy") }
        row.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.web_view_fragment })

        // The web view loads the aisle's page from the server: Dairy's products, no other aisle's.
        val web = { activity.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } }
        assertTrue("loaded: " + web(), AppStart.idleUntil { web()?.startsWith(server.baseUrl) == true })
        val page = URL(web()).readText()
        assertTrue(page, page.contains("Whole Milk") && page.contains("Greek Yogurt") && !page.contains("Bananas"))
    }

    /** A specials row, touched where its product's name is drawn, opens that product's page. */
    @Test
    @Config(qualifiers = "w411dp-h1400dp") // a tall screen: Shop's list of collections stands below a short one's bars
    fun aSpecialsRowOpensItsProduct() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        val list = openSpecials(activity)

        // The first product listed, by its name's place on the row.
        fun name(): TextView? = list()?.let { rv -> (0 until rv.childCount).firstNotNullOfOrNull { i ->
            rv.getChildAt(i).findViewById<TextView>(R.id.scanDisplayNameTextView)?.takeIf { n -> server.db.products.any { n.text.toString().contains(it.name) } } } }
        assertTrue("a product's row", AppStart.idleUntil { name()?.isShown == true })
        val product = server.db.products.first { name()!!.text.toString().contains(it.name) }
        AppStart.touch(AppStart.scrolledTo(name()!!))
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productDetailFragment })
        assertEquals(product.id, nav.currentBackStackEntry!!.arguments!!.getString("prodIdArg"))
    }

    /** A signed-in shopper's Add to cart on a specials row, touched where it shows, puts the product in the server's basket. */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun aSpecialsRowsAddToCartPutsItInTheBasket() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val bananas = server.db.products.first { it.name == "Bananas" }
        val inBasket = { synchronized(server.db) { server.db.basketOf(pat).lines.firstOrNull { it.productId == bananas.id }?.quantity ?: 0 } }
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        val row = specialsRow(activity, bananas.name)
        assertEquals(0, inBasket())
        AppStart.touch(AppStart.scrolledTo(row()!!.findViewById<View>(R.id.addToCartButton)!!.findViewById<View>(R.id.addToCart)!!.findViewById(R.id.button)!!))
        assertTrue("in the basket", AppStart.idleUntil { inBasket() == 1 })
    }

    /** A specials row's list icon, touched where it shows, puts the product on the server's shopping list; touched again, takes it off. */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun aSpecialsRowsListIconPutsItOnTheListAndTakesItOff() {
        val list = ShoppingList("L1").also { l -> server.db.users.first { it.login == "pat@example.com" }.lists.add(l) }
        val bananas = server.db.products.first { it.name == "Bananas" }
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        val row = specialsRow(activity, bananas.name)
        val icon = { row()!!.findViewById<ImageView>(R.id.addToListImageButton)!! }
        assertTrue(AppStart.idleUntil { shadowOf(icon().drawable).createdFromResId == R.drawable.ic_list_heart_default })
        AppStart.touch(AppStart.scrolledTo(icon()))
        assertTrue("on the list", AppStart.idleUntil { list.productIds == listOf(bananas.id) })
        assertTrue(AppStart.idleUntil { shadowOf(icon().drawable).createdFromResId == R.drawable.ic_list_heart_filed })
        AppStart.touch(AppStart.scrolledTo(icon()))
        assertTrue("off the list", AppStart.idleUntil { list.productIds.isEmpty() })
    }

    /** A store with no aisles (the server lists no top category): the specials open on Shop's all-sales tile, with no chip chosen. */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun specialsOpenForAStoreWithNoCategories() {
        // The server's data less its top categories (the server's store keeps the list it was started with).
        val seed = Json.parseToJsonElement(StandInServer.defaultDataFile().readText()).jsonObject
        val data = File.createTempFile("data", ".json").apply { deleteOnExit() }
        data.writeText(JsonObject(seed + ("categories" to JsonArray(seed["categories"]!!.jsonArray.filter {
            it.jsonObject["parentId"]!!.jsonPrimitive.int != 0 }))).toString())
        server.stop()
        server = StandInServer.start(data = data)
        lateinit var activity: MainActivity
        val crashes = AppStart.crashesDuring {
            activity = AppStart.launch(server)
            openSpecials(activity)
            AppStart.idleUntil(1_500) { false } // the categories' answer taken
        }
        assertEquals(emptyList<Throwable>(), crashes) // a phone's app dies on an uncaught exception
        assertEquals(R.id.shopSalesProductFragment, activity.getNavController().currentDestination?.id)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rvCategoryList)!!.adapter!!.itemCount)
    }

    /** Shop's tab and its all-sales tile, touched: the specials' list. */
    private fun openSpecials(activity: MainActivity): () -> RecyclerView? {
        val nav = activity.getNavController()
        AppStart.touch(activity.findViewById(R.id.navigation_shop)!!)
        val collections = { activity.findViewById<RecyclerView>(R.id.listShopCollections) }
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_shop && (collections()?.childCount ?: 0) > 0 })
        AppStart.touch(AppStart.scrolledTo(collections()!!.getChildAt(0)))
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.shopSalesProductFragment })
        return { activity.findViewById(R.id.rvProductListing) }
    }

    /** The specials' row of the product [name] (of the first category's), once it shows. */
    private fun specialsRow(activity: MainActivity, name: String): () -> View? {
        val list = openSpecials(activity)
        val row = { list()?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { texts(it).contains(name) } } }
        assertTrue("$name's row", AppStart.idleUntil { row()?.isShown == true })
        return row
    }
}
