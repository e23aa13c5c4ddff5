/*
 * Drives the app under Robolectric against a fresh StandInServer. It seeds a shopper's basket on
 * the server and goes from the cart tab to the checkout summary, then on to the promo code screen.
 * There an unknown code must show the invalid message and leave the basket's promoCode null, while
 * a known code must be stored on the server's basket. Back on the summary, the totals must carry
 * the promo row and the server's own total for that basket. tearDown stops the server and clears
 * the URL property, so no later test in the same JVM finds it set.
 */
package com.welvozo.squishedpea.checkout

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.cart.view.CartFragment
import com.welvozo.squishedpea.utils.extension.toTwoDecimalString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Line
import standin.server.StandInServer

/** From the checkout summary a wrong promo code shows its error; a right one is applied to the totals. */
@RunWith(RobolectricTestRunner::class)
class PromoCodeJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun wrongCodeShowsItsErrorAndRightCodeLowersTheTotal() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        // The lines go into the server's basket before launch, so the cart tab opens on its filled
        // layout (layoutFilledCart) rather than an empty one.
        val basket = server.db.basketOf(pat).apply { lines.addAll(listOf(Line("5004", 2), Line("5001", 30))) }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })
        // The cart is the primary navigation fragment of the nav host's child manager. The cast
        // throws if the cart tab is not the one shown.
        val cart = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
        (cart as CartFragment).navigateToCheckoutSummary()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutSummaryFragment })

        // The summary's promo code row opens the promo code screen.
        activity.findViewById<View>(R.id.layoutPromoCode)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.promoCodeFragment })
        // Both lambdas look the view up afresh on each call rather than holding a reference.
        // message() gives "" when tvMsg is absent, so the startsWith check keeps waiting instead
        // of failing on null.
        val code = { activity.findViewById<EditText>(R.id.etPromoCode)!! }
        val message = { activity.findViewById<TextView>(R.id.tvMsg)?.text?.toString().orEmpty() }

        code().setText("NOTACODE")
        activity.findViewById<View>(R.id.btnApply)!!.performClick()
        val invalid = activity.getString(R.string.promo_code_not_valid_message)
        // message() is the assertion's failure text, so a timeout shows what was actually
        // displayed; startsWith allows text after the invalid-code message.
        assertTrue(message(), AppStart.idleUntil { message().startsWith(invalid) })
        assertEquals(null, basket.promoCode)

        code().setText("WELCOME10")
        activity.findViewById<View>(R.id.btnApply)!!.performClick()
        // The Remove button appearing is the sign the code was accepted; the basket check after it
        // relies on that wait.
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.btnRemove)?.isShown == true })
        assertEquals("WELCOME10", basket.promoCode)

        // Back on the summary, the totals carry the promo code's adjustment.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutSummaryFragment })
        val rows = { AppStart.summaryTotals(activity) }
        // The total comes from server.db.total on the same basket, formatted by
        // toTwoDecimalString, so the expected text follows the server's pricing with the code
        // applied. containsAll ignores row order and any other rows.
        val expected = listOf("Promo code $-10.00", "Total $" + server.db.total(basket).toTwoDecimalString())
        assertTrue("${rows()}", AppStart.idleUntil { rows().containsAll(expected) })
    }
}
