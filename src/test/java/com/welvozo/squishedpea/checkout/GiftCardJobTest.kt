package com.welvozo.squishedpea.checkout

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.AccountLanding
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.cart.view.CartFragment
import com.welvozo.squishedpea.utils.extension.toTwoDecimalString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.Line
import standin.server.StandInServer
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

/** From the checkout summary a gift card's balance is checked and applied to the order, which the summary's totals and the gift card screen then show; a check the service can't answer offers to try again. */
@RunWith(RobolectricTestRunner::class)
class GiftCardJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun giftCardIsAppliedFromTheCheckoutSummary() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val basket = server.db.basketOf(pat).apply { lines.addAll(listOf(Line("5004", 2), Line("5001", 30))) }
        val card = server.db.giftCards.first { it.balance > 0.0 }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })
        val cart = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
        (cart as CartFragment).navigateToCheckoutSummary()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutSummaryFragment })

        // Once the totals are in, the summary's gift card row opens the gift card screen (with the subtotal).
        assertTrue(AppStart.idleUntil { (activity.findViewById<RecyclerView>(R.id.rvCartTotals)?.childCount ?: 0) > 0 })
        activity.findViewById<View>(R.id.layoutGiftCard)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.giftCardFragment })
        activity.findViewById<EditText>(R.id.etGiftCard)!!.setText(card.cardNumber)
        activity.findViewById<View>(R.id.btnCheckBalance)!!.performClick()
        val balance = "$" + String.format("%.2f", card.balance)
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvGiftCardBalance)?.text?.toString() == balance })

        activity.findViewById<View>(R.id.fullAmount)!!.performClick()
        activity.findViewById<View>(R.id.btnApplyAmount)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutSummaryFragment })
        assertEquals(card.balance, basket.giftCards[card.cardNumber]!!, 0.001)
        // The summary's totals show the server's answer: the gift card's line, and the total left to pay.
        val totals = activity.findViewById<RecyclerView>(R.id.rvCartTotals)!!
        val rows = { (0 until totals.childCount).map { totals.getChildAt(it) }.map {
            "${it.findViewById<TextView>(R.id.tvTotalTitle)?.text} ${it.findViewById<TextView>(R.id.tvTotalAmount)?.text}" } }
        val expected = listOf("Gift card $-" + card.balance.toTwoDecimalString(), "Total $" + server.db.due(basket).toTwoDecimalString())
        assertTrue("totals ${rows()}", AppStart.idleUntil { rows().containsAll(expected) })

        // Opened again, the gift card screen lists the card among those applied to the order, with their total.
        activity.findViewById<View>(R.id.layoutGiftCard)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.giftCardFragment })
        assertTrue(AppStart.idleUntil { activity.findViewById<RecyclerView>(R.id.rvAppliedGiftCards)?.childCount == 1 })
        assertEquals(balance, activity.findViewById<TextView>(R.id.tvAppliedTotalAmount)!!.text.toString())
    }

    /** The gift card service out of reach (the server stops answering): the balance check offers to try again, which clears the number. */
    @Test
    fun anUnreachableBalanceCheckOffersToTryAgain() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        server.db.basketOf(pat).lines.add(Line("5004", 2))
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })
        val cart = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
        (cart as CartFragment).navigateToCheckoutSummary()
        assertTrue(AppStart.idleUntil { (activity.findViewById<RecyclerView>(R.id.rvCartTotals)?.childCount ?: 0) > 0 })
        activity.findViewById<View>(R.id.layoutGiftCard)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.giftCardFragment })

        AppStart.stop(server)
        val number = activity.findViewById<EditText>(R.id.etGiftCard)!!.apply { setText(server.db.giftCards.first().cardNumber) }
        activity.findViewById<View>(R.id.btnCheckBalance)!!.performClick()
        val retry = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btnTryAgain) }
        assertTrue(AppStart.idleUntil { retry() != null })
        val dialog = ShadowDialog.getLatestDialog()
        retry()!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals("", number.text.toString())
    }

    /**
     * The drawer's My Account, its Payment Methods row and the list's Continue open the gift card screen; its Buy a gift
     * card, touched where it is drawn, opens the site's gift card page in the web view, which the server serves.
     */
    @Test
    fun buyAGiftCardOpensItsPage() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        AppStart.fromDrawer(activity, R.id.navigation_my_account)
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.myAccountLandingFragment) != null })
        AppStart.touch(AppStart.scrolledTo(activity.findViewById(R.id.paymentMethodsLayout)!!))
        assertTrue(AppStart.idleUntil {
            AccountLanding.view(activity, R.id.paymentMethodsFragment)?.findViewById<View>(R.id.continueButton)?.isShown == true })
        AppStart.touch(AppStart.scrolledTo(activity.findViewById(R.id.continueButton)!!))
        assertTrue(AppStart.idleUntil {
            AccountLanding.view(activity, R.id.giftCardFragment)?.findViewById<View>(R.id.btnGiftPurchase)?.isShown == true })
        val buy = AccountLanding.view(activity, R.id.giftCardFragment)!!.findViewById<TextView>(R.id.btnGiftPurchase)!!
        assertEquals(activity.getString(R.string.gift_card_purchase), buy.text.toString())
        AppStart.touch(AppStart.scrolledTo(buy))

        val page = { AccountLanding.view(activity, R.id.web_view_fragment)?.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } }
        assertTrue(AppStart.idleUntil { page() != null })
        val path = URI(page()!!).path
        assertEquals("/pages/gift-cards", path)
        assertEquals(200, (URL(server.baseUrl.trimEnd('/') + path).openConnection() as HttpURLConnection).responseCode)
    }
}
