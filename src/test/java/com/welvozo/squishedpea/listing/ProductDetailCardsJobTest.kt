/*
 * Opens a product's detail from home's search results and exercises its save button, typed
 * quantity, quick facts and you-might-like cards, checking the server's records wherever a tap
 * should change them. openDetail is the shared path: it optionally signs in, searches, finds the
 * named result among the bound rows, and touches its name. Tests that change server state read
 * pat's list or basket straight from server.db. The basket reads are synchronized on server.db,
 * and every read is repeated inside AppStart.idleUntil until the app's request has landed.
 */
package com.welvozo.squishedpea.listing

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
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
import standin.server.ShoppingList
import standin.server.StandInServer

/** From the app's start, the product detail's own cards and buttons: its save button, typed quantity, quick facts and you-might-like row. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailCardsJobTest {
    /**
     * A fresh server is started for each test in setUp.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        AppStart.stop(server)
        // The test never sets this property itself; it is cleared so a value left by the run does
        // not reach the next test.
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun detailsSaveButtonPutsTheProductOnTheServersListAndTakesItOff() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val list = ShoppingList("L1")
        // The list is attached to pat on the server before the app starts; the test later reads
        // its productIds to see the save take effect.
        pat.lists.add(list)
        val milk = server.db.products.first { it.name == "Whole Milk" }
        val activity = openDetail("milk", "Whole Milk", signIn = true)

        val save = activity.findViewById<ImageView>(R.id.ivFavBtn)!!
        save.performClick()
        assertTrue(AppStart.idleUntil { list.productIds == listOf(milk.id) })
        // Robolectric's shadow reports the resource the current drawable came from, so the icon
        // swap is checked by resource id.
        assertTrue(AppStart.idleUntil { shadowOf(save.drawable).createdFromResId == R.drawable.ic_save_filled })
        save.performClick()
        assertTrue(AppStart.idleUntil { list.productIds.isEmpty() })
        assertTrue(AppStart.idleUntil { shadowOf(save.drawable).createdFromResId == R.drawable.ic_save_product })
    }

    @Test
    fun quantityTypedOnTheDetailReachesTheServersBasket() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val milk = server.db.products.first { it.name == "Whole Milk" }
        // The basket is read under the store's lock; a missing line for milk counts as 0.
        val inBasket = { synchronized(server.db) { server.db.basketOf(pat).lines.firstOrNull { it.productId == milk.id }?.quantity ?: 0 } }
        val activity = openDetail("milk", "Whole Milk", signIn = true)

        val button = activity.findViewById<View>(R.id.addToCartButton)!!
        button.findViewById<View>(R.id.addToCart)!!.findViewById<View>(R.id.button)!!.performClick()
        // The field is looked up once and reused, so the same EditText is expected to stay in
        // place across the steps below.
        val field = button.findViewById<EditText>(R.id.etCartItemQty)!!
        // The user types once the stepper shows the cart's 1 (a later answer of the tap would undo the typed count).
        assertTrue(AppStart.idleUntil { inBasket() == 1 && field.text.toString() == "1" })
        field.setText("3")
        // Sending the Done action plays the part of the keyboard's Done key, which is what submits
        // the typed quantity.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(AppStart.idleUntil { inBasket() == 3 })
        // Once the server holds 3, the field must also show 3, confirming that the stepper kept
        // the typed value.
        assertTrue(AppStart.idleUntil { field.text.toString() == "3" })
    }

    @Test
    fun quickFactsShowTheFirstFlagsAndSeeAllShowsEveryOne() {
        val activity = openDetail("bananas", "Bananas")
        val facts = activity.findViewById<RecyclerView>(R.id.rvQuickFacts)!!
        // Comparing the whole list checks both the order and that only the first two flags show
        // before See all.
        assertTrue(AppStart.idleUntil { texts(facts) == listOf("Organic", "Natural") })
        val seeAll = activity.findViewById<TextView>(R.id.tvQuickFactsSeeAll)!!
        seeAll.performClick()
        // After See all, all four flags appear in order, and the See all link is hidden.
        assertTrue(AppStart.idleUntil { texts(facts) == listOf("Organic", "Natural", "Vegan", "Non-GMO") })
        assertEquals(View.GONE, seeAll.visibility)
    }

    @Test
    fun youMightLikeListsTheCategorysOtherProductsAndOneOpensItsDetail() {
        val activity = openDetail("bananas", "Bananas")
        val row = activity.findViewById<RecyclerView>(R.id.rvYouMightLike)!!
        // The other fruit in stock: apples, not the out-of-stock pears, nor the bananas themselves.
        assertTrue(AppStart.idleUntil { texts(row).any { it.contains("Gala Apples") } })
        // This is checked once, right after the apples appear, against the same bound cards.
        assertTrue(texts(row).none { it.contains("Pears") || it.contains("Bananas") })
        // The card at position 0 is expected to be the apples, which the name check on the next
        // line confirms.
        row.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.productName)?.text == "Gala Apples" })
    }

    /** A you-might-like card's list button, touched where it shows, puts its product on the server's list; touched again, takes it off. */
    @Test
    fun youMightLikesListButtonPutsItsProductOnTheListAndTakesItOff() {
        // also attaches the list to pat and still hands back the list itself, so the test can read
        // it later.
        val list = ShoppingList("L1").also { l -> server.db.users.first { it.login == "pat@example.com" }.lists.add(l) }
        val apples = server.db.products.first { it.name == "Gala Apples" }
        val activity = openDetail("bananas", "Bananas", signIn = true)
        val cards = activity.findViewById<RecyclerView>(R.id.rvYouMightLike)!!
        assertTrue(AppStart.idleUntil { texts(cards).any { it.contains(apples.name) } })
        // The card is found again on each call, because the row can be rebound after a change; a
        // missing card makes first throw.
        val button = { (0 until cards.childCount).map { cards.getChildAt(it) }.first { c -> texts(c).any { it.contains(apples.name) } }.findViewById<View>(R.id.addShoppingList)!! }
        AppStart.touch(AppStart.scrolledTo(button()))
        // The message names the step that timed out, so the two waits can be told apart in a
        // failure.
        assertTrue("on the list", AppStart.idleUntil { list.productIds == listOf(apples.id) })
        AppStart.touch(AppStart.scrolledTo(button()))
        assertTrue("off the list", AppStart.idleUntil { list.productIds.isEmpty() })
    }

    /** A you-might-like card's Add to cart, touched where it shows, puts its own product (not the detail's) in the server's basket; its + raises the quantity, its − lowers it. */
    @Test
    fun youMightLikesAddToCartAndStepperChangeItsProductInTheBasket() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val (bananas, apples) = listOf("Bananas", "Gala Apples").map { n -> server.db.products.first { it.name == n } }
        // This takes a product id, so one lookup serves both the apples and the bananas.
        val inBasket = { id: String -> synchronized(server.db) { server.db.basketOf(pat).lines.firstOrNull { it.productId == id }?.quantity ?: 0 } }
        val activity = openDetail("bananas", "Bananas", signIn = true)
        val cards = activity.findViewById<RecyclerView>(R.id.rvYouMightLike)!!
        assertTrue(AppStart.idleUntil { texts(cards).any { it.contains(apples.name) } })
        val card = { (0 until cards.childCount).map { cards.getChildAt(it) }.first { c -> texts(c).any { it.contains(apples.name) } } }
        // Each step waits until the card shows the quantity the server confirmed, then touches its next button.
        val shows = { n: Int -> card().findViewById<TextView>(R.id.etCartItemQty)!!.text.toString() == "$n" }
        AppStart.touch(AppStart.scrolledTo(card().findViewById<View>(R.id.addToCart)!!.findViewById<View>(R.id.button)!!))
        assertTrue("added", AppStart.idleUntil { inBasket(apples.id) == 1 && shows(1) })
        // The bananas stay at 0, showing that the card's button acted on the card's own product
        // and not on the detail's.
        assertEquals(0, inBasket(bananas.id))
        AppStart.touch(AppStart.scrolledTo(card().findViewById<View>(R.id.btnIncrease)!!))
        assertTrue("raised", AppStart.idleUntil { inBasket(apples.id) == 2 && shows(2) })
        AppStart.touch(AppStart.scrolledTo(card().findViewById<View>(R.id.btnDecrease)!!))
        assertTrue("lowered", AppStart.idleUntil { inBasket(apples.id) == 1 && shows(1) })
    }

    /** Searches [word] from home (signed in first where [signIn]) and opens the result [name]'s detail by a touch on its name. */
    private fun openDetail(word: String, name: String, signIn: Boolean = false): MainActivity {
        // The trailing block runs sign-in only when signIn is set, before the search begins.
        val (activity, list) = searchFromHome(server, word) { if (signIn) AppStart.signIn(it) }
        assertTrue(AppStart.idleUntil { texts(list).contains(name) })
        // Positions without a bound holder give null, which compares false, so only visible rows
        // can match; first throws when none matches.
        val position = (0 until list.adapter!!.itemCount).first { p ->
            list.findViewHolderForAdapterPosition(p)?.itemView?.let { texts(it).contains(name) } == true
        }
        // The touch lands on the row's name view after scrolledTo has brought it into view.
        AppStart.touch(AppStart.scrolledTo(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.scanDisplayNameTextView)!!))
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.productName)?.text == name })
        return activity
    }
}
