package com.welvozo.squishedpea.checkout

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.cart.view.CartFragment
import com.welvozo.squishedpea.utils.extension.toTwoDecimalString
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.Line
import standin.server.StandInServer

/** A signed-in user with a filled server cart checks out from the cart tab; the summary's terms link opens the terms. */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    private fun shown(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { i ->
        list.getChildAt(i).let { "${it.findViewById<TextView>(R.id.tvTotalTitle)?.text} ${it.findViewById<TextView>(R.id.tvTotalAmount)?.text}" }
    }

    @Test
    fun checkoutSummaryShowsTheServersTotals() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val basket = server.db.basketOf(pat).apply { lines.addAll(listOf(Line("5004", 2), Line("5001", 30))) }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })

        // The cart's own step into checkout (its deep link to the summary, as its checkout flow ends).
        (shown(activity) as CartFragment).navigateToCheckoutSummary()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutSummaryFragment })
        // The summary's own toolbar names it; the cart's title no longer stands above it.
        assertFalse(activity.findViewById<View>(R.id.cartHeader)!!.isShown)
        val totals = { shown(activity)?.view?.findViewById<RecyclerView>(R.id.rvCartTotals) }
        val subtotal = "Subtotal $" + server.db.subtotal(basket.lines).toTwoDecimalString()
        val total = "Total $" + server.db.total(basket).toTwoDecimalString()
        assertTrue("totals ${totals()?.let { rows(it) }}", AppStart.idleUntil {
            totals()?.let { rows(it).containsAll(listOf(subtotal, total)) } == true
        })
        // No promo code is applied: the totals have no promo row.
        assertTrue(rows(totals()!!).none { it.startsWith("Promo code") })
        // Above them, the order's items: each product's name and quantity.
        val items = { shown(activity)?.view?.findViewById<ViewGroup>(R.id.checkoutItemsView) }
        val lines = basket.lines.map { line -> "${server.db.products.first { it.id == line.productId }.name} × ${line.quantity}" }
        assertTrue("items ${items()?.let { v -> (0 until v.childCount).map { (v.getChildAt(it) as TextView).text } }}", AppStart.idleUntil {
            items()?.let { v -> v.isShown && (0 until v.childCount).map { (v.getChildAt(it) as TextView).text.toString() }.containsAll(lines) } == true
        })
        // Under Place Order, the terms line's link opens the brand's terms page.
        val terms = shown(activity)!!.requireView().findViewById<TextView>(R.id.tvTermsAndConditions)!!
        val text = terms.text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals(activity.getString(R.string.term_and_condition_text), text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        link.onClick(terms)
        assertEquals(activity.getRemoteConfig().brandTermsAndConditionsUrl, shadowOf(activity).nextStartedActivity?.dataString)
    }
}
