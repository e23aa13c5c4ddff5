package com.welvozo.squishedpea.listing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.customviews.buttons.AddToCartButton
import com.welvozo.squishedpea.view.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** From the app's start a signed-in shopper adds a product to the cart from the results and from its detail (and changes its quantity there): the server's basket follows. */
@RunWith(RobolectricTestRunner::class)
class AddToCartJobTest {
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
    fun addFromResultsReachesTheServersCart() {
        val (activity, list) = signedInSearch("milk")
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        row.findViewById<View>(R.id.addToCartButton)!!.findViewById<View>(R.id.addToCart)!!
            .findViewById<View>(R.id.button)!!.performClick()
        assertTrue(AppStart.idleUntil { milkInBasket() == 1 })
        // The product's detail shows the quantity the cart holds.
        row.performClick()
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.addToCartButton)
            ?.findViewById<EditText>(R.id.etCartItemQty)?.text?.toString() == "1" })
    }

    @Test
    fun addAndChangeQuantityFromProductDetail() {
        val (activity, list) = signedInSearch("milk")
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.productName)?.text == "Whole Milk" })
        val button = activity.findViewById<View>(R.id.addToCartButton)!!
        button.findViewById<View>(R.id.addToCart)!!.findViewById<View>(R.id.button)!!.performClick()
        assertTrue(AppStart.idleUntil { milkInBasket() == 1 })
        // The stepper shows the quantity the server holds; its plus and minus change the basket.
        assertTrue(AppStart.idleUntil { button.findViewById<EditText>(R.id.etCartItemQty)!!.text.toString() == "1" })
        button.findViewById<View>(R.id.btnIncrease)!!.performClick()
        assertTrue(AppStart.idleUntil { milkInBasket() == 2 })
        assertTrue(AppStart.idleUntil { button.findViewById<EditText>(R.id.etCartItemQty)!!.text.toString() == "2" })
        button.findViewById<View>(R.id.btnDecrease)!!.performClick()
        assertTrue(AppStart.idleUntil { milkInBasket() == 1 })
    }

    @Test
    fun aTypedQuantityIsWhereTheNextPlusStarts() {
        val (activity, list) = signedInSearch("milk")
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.productName)?.text == "Whole Milk" })
        val button = activity.findViewById<View>(R.id.addToCartButton)!!
        button.findViewById<View>(R.id.addToCart)!!.findViewById<View>(R.id.button)!!.performClick()
        val field = { button.findViewById<EditText>(R.id.etCartItemQty)!! }
        assertTrue(AppStart.idleUntil { milkInBasket() == 1 && field().text.toString() == "1" })
        field().run { setText("6"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        assertTrue(AppStart.idleUntil { milkInBasket() == 6 })
        // The stepper counts from the typed 6 once the server has confirmed it; its plus makes 7.
        assertTrue(AppStart.idleUntil { (button as AddToCartButton).currentQuantity == 6 })
        button.findViewById<View>(R.id.btnIncrease)!!.performClick()
        assertTrue("basket: " + milkInBasket(), AppStart.idleUntil { milkInBasket() == 7 })
        assertTrue(AppStart.idleUntil { field().text.toString() == "7" })
    }

    /** A tap is its own button's: another button bound meanwhile (a row shown anew, then for a product the cart holds 2 of) keeps its stepper. */
    @Test
    fun aTapOnOneButtonLeavesAnothersAlone() {
        val activity = AppStart.launch(server)
        val tapped = AddToCartButton(activity)
        val other = AddToCartButton(activity).also { activity.addContentView(it, ViewGroup.LayoutParams(-2, -2)) }
        tapped.binding.addToCart.button.performClick()
        other.quantity = 0
        other.quantity = 2
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, other.binding.qtyStepper.llQtyStepper.visibility)
        assertEquals(View.GONE, other.binding.addToCart.button.visibility)
    }

    /** Signs pat in on home, then searches [word] up to its results. */
    private fun signedInSearch(word: String): Pair<MainActivity, RecyclerView> {
        val (activity, list) = searchFromHome(server, word) { activity ->
            AppStart.signIn(activity)
        }
        assertTrue(AppStart.idleUntil { texts(list).contains("Whole Milk") })
        return activity to list
    }

    /** Whole Milk's quantity in pat's basket on the server (0 when absent). */
    private fun milkInBasket(): Int = synchronized(server.db) {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val milk = server.db.products.first { it.name == "Whole Milk" }
        server.db.basketOf(pat).lines.firstOrNull { it.productId == milk.id }?.quantity ?: 0
    }
}
