package com.welvozo.squishedpea.save

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.save.viewmodel.CouponDetailsStateFactory
import com.welvozo.squishedpea.save.viewmodel.CouponDetailsViewModel
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.Address
import standin.server.Coupon
import standin.server.ShoppingList
import standin.server.StandInServer
import standin.server.User

/**
 * From the app's start a coupon's tile in all coupons (its body, where it is drawn) opens its details, listing the products
 * the server has for that coupon; the other tests open the details by the coupon's link, as the app's coupon taps do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // a tall screen: the savings tab doesn't scroll, and its view-all link stands below a short one's edge
class CouponDetailsJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** All coupons, from the savings tab's "view all": [coupon]'s tile, touched on its body, opens its details. */
    private fun openFromAllCoupons(activity: MainActivity, coupon: Coupon): RecyclerView {
        val nav = activity.getNavController()
        AppStart.touch(activity.findViewById(R.id.navigation_save)!!)
        assertTrue("view all", AppStart.idleUntil { activity.findViewById<View>(R.id.tvViewAll)?.isShown == true })
        AppStart.touch(AppStart.scrolledTo(activity.findViewById(R.id.tvViewAll)!!))
        fun tile(): View? = activity.findViewById<RecyclerView>(R.id.recyclerView)?.let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { coupon.description in texts(it) } }
        assertTrue("the coupon's tile", AppStart.idleUntil { tile() != null })
        AppStart.touch(tile()!!.findViewById(R.id.couponCard)!!)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.couponDetailsFragment })
        assertEquals(coupon.id, nav.currentBackStackEntry!!.arguments!!.getString("couponId"))
        return activity.findViewById(R.id.rvQualifyingProducts)!!
    }

    @Test
    fun couponDetailsListItsQualifyingProducts() {
        val activity = AppStart.launch(server)
        val coupon = server.db.coupons.first { c -> server.db.products.any { it.couponId == c.id } }
        val list = openFromAllCoupons(activity, coupon)

        // The rows as a user scrolls down to each: the coupon's card, then its products, each once.
        val names = server.db.products.filter { it.couponId == coupon.id }.map { it.name }
        val others = server.db.products.filter { it.couponId != coupon.id }.map { it.name }
        val shown = { AppStart.rowTexts(list) { texts(it) } }
        assertTrue("qualifying products: ${shown()}", AppStart.idleUntil { names.all { n -> shown().any { it.contains(n) } } })
        assertTrue(others.none { n -> shown().any { it.contains(n) } })
        assertEquals(listOf(1) + names.map { 1 }, listOf(shown().count { it == coupon.description }) + names.map { n -> shown().count { it.contains(n) } })
    }

    /** The details' coupon state as its factory makes it (no screen reads it): it comes to the coupon once loaded. */
    @Test
    fun theStateFactorysCouponStateComesToTheLoadedCoupon() {
        val activity = AppStart.launch(server)
        val coupon = server.db.coupons.first()
        val model = activity.viewModelFactory.create(CouponDetailsViewModel::class.java).apply { couponId = coupon.id }
        val state = CouponDetailsStateFactory(model, 0).invoke().apply { observeForever(Observer<Any?> { }) }
        assertTrue("state: ${state.value}", AppStart.idleUntil {
            (state.value as? CouponDetailsViewModel.CouponResultState.Success)?.coupon?.id == coupon.id })
    }

    /**
     * A signed-in shopper without a card (Tova): the coupon's card reads one part under another, its Clip with its word;
     * the Clip, touched where it is drawn, opens the create-card form.
     */
    @Test
    fun aCardlessShoppersClipOpensTheCreateCardForm() {
        val tova = User("U75", "tova@example.com", "Pier2026!", "Tova", "Lind", "tova@example.com", "207-555-0175", "", 0,
            server.db.stores.first().id, Address(75, "", "", "", "", ""), mutableListOf(), mutableSetOf(), mutableListOf())
        synchronized(server.db) { server.db.users.add(tova) }
        val activity = AppStart.launch(server)
        AppStart.signIn(activity, tova.login, tova.password)
        val coupon = server.db.coupons.first { c -> server.db.products.any { it.couponId == c.id } }
        val list = openFromAllCoupons(activity, coupon)

        val clip = { list.findViewById<TextView>(R.id.couponTileButton) }
        assertTrue("the card's Clip", AppStart.idleUntil { clip()?.isShown == true })
        assertEquals(activity.getString(R.string.clip), clip()!!.text.toString())
        val card = list.getChildAt(0)
        val parts = listOf(R.id.productImage, R.id.titleText, R.id.descriptionText, R.id.expirationText, R.id.couponTileButton)
            .map { card.findViewById<View>(it)!! }
        assertTrue("parts one under another: ${parts.map { it.top to it.bottom }}", parts.zipWithNext().all { (a, b) -> b.top >= a.bottom && b.height > 0 })
        AppStart.touch(clip()!!)
        assertTrue(AppStart.idleUntil { activity.getNavController().currentDestination?.id == R.id.createLoyaltyCardFragment })
    }

    /** Pat, signed in, touches Add to cart on a product of its coupon's list: the server's basket holds one. */
    @Test
    fun aQualifyingProductsAddToCartReachesTheBasket() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val product = server.db.products.first { it.couponId != null }
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        val list = openFromAllCoupons(activity, server.db.coupons.first { it.id == product.couponId })

        fun row(): View? = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> texts(r).any { it.contains(product.name) } }
        assertTrue("the product's row", AppStart.idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); row() != null })
        val add = row()!!.findViewById<View>(R.id.addToCartButton)!!.findViewById<View>(R.id.addToCart)!!.findViewById<View>(R.id.button)!!
        AppStart.touch(AppStart.scrolledTo(add))
        assertTrue("basket: ${server.db.basketOf(pat).lines}", AppStart.idleUntil {
            synchronized(server.db) { server.db.basketOf(pat).lines.any { it.productId == product.id && it.quantity == 1 } } })
    }

    @Test
    fun aQualifyingProductsListButtonPutsItOnTheShoppingListAndTakesItOff() {
        val list = ShoppingList("L1").also { l -> server.db.users.first { it.login == "pat@example.com" }.lists.add(l) }
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        val nav = activity.getNavController()
        val product = server.db.products.first { it.couponId != null }
        nav.navigate(DeeplinkConstant.couponDetailsUri(product.couponId!!))
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.couponDetailsFragment })

        fun row(): View? = activity.findViewById<RecyclerView>(R.id.rvQualifyingProducts)?.let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { r -> texts(r).any { it.contains(product.name) } }
        }
        fun button() = row()?.findViewById<View>(R.id.imageButton)
        // The list scrolled down to its products, under the coupon's card.
        assertTrue("the product's row", AppStart.idleUntil {
            activity.findViewById<RecyclerView>(R.id.rvQualifyingProducts)?.run { scrollToPosition((adapter?.itemCount ?: 1) - 1) }
            button()?.isShown == true
        })
        val offList = button()!!.contentDescription
        button()!!.performClick()
        assertTrue("on the server's list: ${list.productIds}", AppStart.idleUntil { product.id in list.productIds })

        // The row's button now tells it is on the list; the same button takes it off again.
        assertTrue("the row shows it listed", AppStart.idleUntil { button()?.contentDescription != offList })
        button()!!.performClick()
        assertTrue("off the server's list", AppStart.idleUntil { product.id !in list.productIds })
    }

    @Test
    fun theCouponCardsClipButtonClipsItToTheSignedInCard() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val coupon = server.db.coupons.first { c -> c.id !in pat.clippedCouponIds && server.db.products.any { it.couponId == c.id } }
        val nav = activity.getNavController()
        nav.navigate(DeeplinkConstant.couponDetailsUri(coupon.id))

        fun card(): View? = activity.findViewById<RecyclerView>(R.id.rvQualifyingProducts)?.findViewById(R.id.couponTileButton)
        assertTrue("the coupon's card", AppStart.idleUntil { card()?.isShown == true })
        card()!!.performClick()
        assertTrue("clipped on the server", AppStart.idleUntil { coupon.id in pat.clippedCouponIds })
        assertTrue("the card shows it clipped", AppStart.idleUntil {
            activity.findViewById<View>(R.id.tvCouponDetailsCouponClipped)?.isShown == true && card()?.isShown != true
        })
    }
}
