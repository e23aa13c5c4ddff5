package com.welvozo.squishedpea.shop

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.Line
import standin.server.Order
import standin.server.StandInServer

/**
 * A signed-in user who once bought a product that is now out of stock taps its "see similar items" in past
 * purchases: the out-of-stock screen shows the product and, from the server, the other products of its category.
 */
@RunWith(RobolectricTestRunner::class)
class OutOfStockJobTest {
    /**
     * Replaced in every setUp, so orders and baskets seeded by one test never reach another.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() { server = StandInServer.start() }

    @After
    fun tearDown() {
        AppStart.stop(server)
        // System properties are process-wide, so clearing this one stops the next test's launch
        // from inheriting a value left by this one.
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    /**
     * Collects the text of every TextView under a view, depth first in child order. A null view,
     * or one that is neither a TextView nor a ViewGroup, gives an empty list, so callers can pass
     * a view that is not found yet.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun pastPurchasesOutOfStockProductOpensItsSimilarProducts() {
        // first throws if the seed data has no out-of-stock product, which fails the test before
        // the app starts.
        val pears = server.db.products.first { it.outOfStock }
        // The expected substitutes are the names of every product sharing the category, with the
        // product itself left out.
        val similar = server.db.products.filter { it.categoryId == pears.categoryId && it.id != pears.id }.map { it.name }
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val store = server.db.stores.first()
        // The order is added before AppStart.launch, is six days old and COMPLETED, and holds one
        // line of one unit at the product's price.
        pat.orders.add(Order("9003", "B9003", java.time.LocalDate.now().minusDays(6).toString(), "COMPLETED", "P", store.id, null, listOf(Line(pears.id, 1)), pears.price))

        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_shop
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_shop })
        activity.findViewById<View>(R.id.tvShopAction)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.pastPurchasesFragment })

        val list = activity.findViewById<RecyclerView>(R.id.contentView)!!
        // Each call searches only the children the RecyclerView has attached now, so a row that is
        // below the screen or recycled gives null until it is laid out.
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(pears.name) } }
        assertTrue("the out-of-stock product's row", AppStart.idleUntil { row() != null })
        // The button sits inside the outOfStockSimilar include, so it is looked up in two steps.
        val seeSimilar = row()!!.findViewById<View>(R.id.outOfStockSimilar)!!.findViewById<View>(R.id.button)!!
        assertTrue("its see-similar button shows", seeSimilar.isShown)
        seeSimilar.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productOutOfStockFragment })

        // The product's card, then its substitutes: the other products of its category, from the server.
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.titleView)?.text?.toString() == pears.name })
        // The list takes the room under the product's card and scrolls: each row is read as a user scrolls to it.
        val similarList = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val substitutes = { AppStart.rowTexts(similarList, ::texts) }
        // The message is built when the assertion runs, so a failure shows both the expected names
        // and the rows read at that moment.
        assertTrue("substitutes $similar, shown: " + substitutes(), AppStart.idleUntil { similar.all { substitutes().contains(it) } })
        // This holds only while Whole Milk lies outside the out-of-stock product's category; it
        // checks that no other category's products appear.
        assertFalse(substitutes().contains("Whole Milk"))
    }

    /** On the similar items, touched where they show: a row's Add to cart puts its product in the server's basket, a row's name opens its detail. */
    @Test
    @Config(qualifiers = "w411dp-h1400dp") // a tall screen: past purchases' link and every similar row show
    fun similarItemsAddToTheBasketAndOpenTheirDetail() {
        val pears = server.db.products.first { it.outOfStock }
        val pat = server.db.users.first { it.login == "pat@example.com" }
        pat.orders.add(Order("9003", "B9003", java.time.LocalDate.now().minusDays(6).toString(), "COMPLETED", "P", server.db.stores.first().id, null, listOf(Line(pears.id, 1)), pears.price))
        val apples = server.db.products.first { it.name == "Gala Apples" }
        // Reads the server's basket under the db lock and returns 0 when the product has no line.
        val inBasket = { synchronized(server.db) { server.db.basketOf(pat).lines.firstOrNull { it.productId == apples.id }?.quantity ?: 0 } }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        // AppStart.touch is used here, unlike the first test's performClick, so each control is
        // reached where it actually shows on the tall screen.
        AppStart.touch(activity.findViewById(R.id.navigation_shop)!!)
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.tvShopAction)?.isShown == true })
        AppStart.touch(AppStart.scrolledTo(activity.findViewById<View>(R.id.tvShopAction)!!))
        fun row(list: RecyclerView?, name: String) = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { texts(it).contains(name) } }
        val purchases = { activity.findViewById<RecyclerView>(R.id.contentView) }
        assertTrue(AppStart.idleUntil { row(purchases(), pears.name) != null })
        AppStart.touch(AppStart.scrolledTo(row(purchases(), pears.name)!!.findViewById<View>(R.id.outOfStockSimilar)!!.findViewById(R.id.button)!!))
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productOutOfStockFragment })

        val similar = { activity.findViewById<RecyclerView>(R.id.recyclerView) }
        // Both rows must be attached before either is touched; the tall-screen qualifier keeps
        // them on screen together.
        assertTrue(AppStart.idleUntil { row(similar(), apples.name) != null && row(similar(), "Bananas") != null })
        AppStart.touch(AppStart.scrolledTo(row(similar(), apples.name)!!.findViewById<View>(R.id.addToCartButton)!!.findViewById<View>(R.id.addToCart)!!.findViewById(R.id.button)!!))
        // Exactly 1 is expected, because the basket had no line for this product before the tap.
        assertTrue("in the basket", AppStart.idleUntil { inBasket() == 1 })
        // A touch on the name, rather than on Add to cart, leads to the product's detail.
        AppStart.touch(AppStart.scrolledTo(row(similar(), "Bananas")!!.findViewById<View>(R.id.scanDisplayNameTextView)!!))
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productDetailFragment })
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.productName)?.text == "Bananas" })
    }
}
