package com.welvozo.squishedpea.payment

import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.cart.view.CartFragment
import com.welvozo.squishedpea.payment.view.ApplySnapPinPadEntryFragment
import com.welvozo.squishedpea.utils.extension.toTwoDecimalString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.Line
import standin.server.StandInServer

/**
 * From the checkout summary's SNAP row a shopper with an EBT card on file opens the apply-SNAP-benefits
 * screen with the cart's SNAP eligible total; applying asks the server for a PIN pad of that card, whose
 * PIN entry screen opens; the processor's page, once loaded, reports its result code, and "closed" leads
 * back to the SNAP screen.
 */
@RunWith(RobolectricTestRunner::class)
class ApplySnapBenefitJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun snapBenefitsOpenThePinPadOfTheCardOnFile() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val lines = listOf(Line("5004", 2), Line("5001", 30), Line("5103", 1))
        server.db.basketOf(pat).lines.addAll(lines)
        val eligible = lines.filter { server.db.product(it.productId)!!.ebtEligible }
            .sumOf { server.db.product(it.productId)!!.price * it.quantity }
        val ebtCard = pat.paymentMethods.first { it.kind == "EbtCard" }
        val store = server.db.stores.first { it.zip == "04101" }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        // The shopper's store (home's store search): the PIN pad is opened at the shopper's location.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        nav.navigate(R.id.storeSearchFragment)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.storeSearchFragment && activity.findViewById<View>(R.id.addressEditText) != null })
        activity.findViewById<EditText>(R.id.addressEditText)!!.run { setText(store.zip); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val stores = activity.findViewById<RecyclerView>(R.id.searchResultList)!!
        assertTrue(AppStart.idleUntil { stores.childCount > 0 })
        stores.getChildAt(0).performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })
        val cart = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
        (cart as CartFragment).navigateToCheckoutSummary()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutSummaryFragment })

        // The SNAP row names the EBT card on file; a tap opens the SNAP screen with the eligible total.
        val snapRow = { activity.findViewById<View>(R.id.checkoutPaymentMethodSnap)!! }
        assertTrue(AppStart.idleUntil {
            snapRow().findViewById<TextView>(R.id.tvCheckoutSnapName)?.text.toString().endsWith(ebtCard.maskedAccountNumber.takeLast(4))
        })
        snapRow().performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.applySnapBenefitFragment })
        assertEquals("$" + eligible.toTwoDecimalString(), activity.findViewById<EditText>(R.id.etSnapAmount)!!.text.toString())
        // SNAP is not the default payment: the third button goes back, and says so.
        assertEquals(activity.getString(R.string.button_cancel), activity.findViewById<TextView>(R.id.btnPrimaryAction)!!.text.toString())

        // "$." typed (no figure yet) counts as zero: the zero error, Apply off; the amount typed back turns Apply on again.
        val apply = { activity.findViewById<View>(R.id.btnApply)!! }
        val amount = activity.findViewById<EditText>(R.id.etSnapAmount)!!
        val amountLayout = activity.findViewById<TextInputLayout>(R.id.layoutSnapAmount)!!
        amount.setText("$.")
        assertTrue(AppStart.idleUntil { amountLayout.error?.toString() == activity.getString(R.string.snap_amount_zero_error) })
        assertTrue(!apply().isEnabled)
        amount.setText("$" + eligible.toTwoDecimalString())
        assertTrue(AppStart.idleUntil { amountLayout.error == null && apply().isEnabled })

        // Apply: once the card is found on the server, the server opens a PIN pad for it and its PIN entry shows.
        assertTrue(AppStart.idleUntil { apply().hasOnClickListeners() })
        apply().performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.applySnapPinPadEntryFragment })
        val pinPad = nav.currentBackStackEntry!!.arguments!!
        assertEquals(ebtCard.capsId.toString(), pinPad.getString("capsId"))
        assertTrue(pinPad.getString("accuId").orEmpty().startsWith("ACU"))

        // The processor's page (Robolectric's web view loads none): it finishes loading, the screen reads
        // its result code, and the page answers "closed" (ACCU200).
        val web = activity.findViewById<WebView>(R.id.webView)!!
        val page = shadowOf(web)
        page.webViewClient.run { onPageStarted(web, null, null); onPageFinished(web, null) }
        assertEquals(ApplySnapPinPadEntryFragment.RESULT_SCRIPT, page.lastEvaluatedJavascript)
        page.lastEvaluatedJavascriptCallback.onReceiveValue("\"ACCU200\"")
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.applySnapBenefitFragment })
        assertEquals("PIN_PAD_CLOSED", nav.currentBackStackEntry!!.savedStateHandle.get<String>("PIN_PAD_KEY"))
        assertTrue(apply().isEnabled)

        // Again, and the page accepts the PIN (ACCU000): the benefit is applied. No answer of the server gives the
        // card's balance, so no balance line shows (not a bare label, nor a figure made from the card's id).
        apply().performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.applySnapPinPadEntryFragment })
        val again = activity.findViewById<WebView>(R.id.webView)!!
        shadowOf(again).webViewClient.run { onPageStarted(again, null, null); onPageFinished(again, null) }
        shadowOf(again).lastEvaluatedJavascriptCallback.onReceiveValue("\"ACCU000\"")
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.appliedSnapLayout)?.isShown == true })
        assertTrue(!activity.findViewById<TextView>(R.id.tvSnapBalance)!!.isShown)
        assertTrue(!apply().isEnabled)

        // Back on the summary, the SNAP card pays the eligible items: its row, and the total left for the other payment.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutSummaryFragment })
        val rows = { AppStart.summaryTotals(activity) }
        val left = synchronized(server.db) { server.db.due(server.db.basketOf(pat)) } - eligible
        val expected = listOf("SNAP $-" + eligible.toTwoDecimalString(), "Total $" + left.toTwoDecimalString())
        assertTrue("${rows()}", AppStart.idleUntil { rows().containsAll(expected) })
    }
}
