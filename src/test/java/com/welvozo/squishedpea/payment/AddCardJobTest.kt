package com.welvozo.squishedpea.payment

import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.AccountLanding
import com.welvozo.squishedpea.cart.view.CartFragment
import com.welvozo.squishedpea.customviews.buttons.CheckoutButton
import com.welvozo.squishedpea.methodselector.view.MethodSelectorBottomSheet
import com.welvozo.squishedpea.timeslot.view.TimeSlotSelectorFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentPaymentAddNewCardBinding
import com.welvozo.squishedpea.payment.view.PaymentAddNewCardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Address
import standin.server.Line
import standin.server.StandInServer
import standin.server.User

/**
 * The payment list's card add row opens the add-card form, which checks each card field as the user leaves it
 * (and clears its error when the user comes back to it) and gates its submit; the protected card goes to the
 * card front end, the server keeps it, and the list shows it. A shopper with no card is sent to it by checkout.
 */
@RunWith(RobolectricTestRunner::class)
class AddCardJobTest {
    private val server = StandInServer.start()

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    private lateinit var activity: MainActivity
    private val leave = { v: android.view.View -> v.onFocusChangeListener.onFocusChange(v, false) }
    private val enter = { v: android.view.View -> v.onFocusChangeListener.onFocusChange(v, true) }

    private fun rows() = AccountLanding.view(activity, R.id.paymentMethodsFragment)?.findViewById<RecyclerView>(R.id.recyclerView)
        ?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.orEmpty()

    /** Signed in, the account's payment list, its card add row: the form's binding. */
    private fun openForm(): FragmentPaymentAddNewCardBinding {
        activity = AppStart.launch(server)
        AppStart.signIn(activity)
        AccountLanding.open(activity)
        // The landing's payment row sends this link (see PaymentMethodsJobTest).
        activity.getNavController().navigate(Uri.parse("app://PaymentMethodsFragment?title=Payment%20Methods&preferredPaymentId=0&origin=1"))
        val addCard = activity.getString(R.string.dont_have_any_payment_methods)
        val addRow = { rows().firstOrNull { it.findViewById<TextView>(R.id.tvLabel)?.text?.toString() == addCard } }
        assertTrue("card add row", AppStart.idleUntil { addRow() != null })
        addRow()!!.performClick()
        assertTrue("form at ${activity.getNavController().currentDestination}",
            AppStart.idleUntil { AccountLanding.view(activity, R.id.paymentAddNewCardFragment) != null })
        return (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.primaryNavigationFragment as PaymentAddNewCardFragment)._binding!!
    }

    @Test
    fun addRowOpensTheFormAndTheServerKeepsTheCard() {
        val b = openForm()

        // Each refused field shows its error once it is left; the button stays off.
        b.etCardNumber.setText("5555 5555")
        leave(b.etCardNumber)
        assertTrue(AppStart.idleUntil { b.layoutCardNumber.error != null })
        assertEquals(activity.getString(R.string.txt_short_card_number), b.layoutCardNumber.error?.toString())
        enter(b.etCardNumber)
        assertNull("coming back clears it", b.layoutCardNumber.error)
        b.etCardNumber.setText("5555 5555 5555 4445")
        leave(b.etCardNumber)
        assertTrue(AppStart.idleUntil { b.layoutCardNumber.error != null })
        assertEquals(activity.getString(R.string.error_invalid_card_number), b.layoutCardNumber.error?.toString())
        b.actvExpMonth.setText("01", false)
        b.actvExpYear.setText("20", false)
        leave(b.actvExpYear)
        assertTrue(AppStart.idleUntil { b.layoutExpMonth.error != null })
        assertEquals(activity.getString(R.string.txt_expired_card), b.layoutExpMonth.error?.toString())
        leave(b.etNameOnCard)
        assertEquals(activity.getString(R.string.error_cardholder_name_length), b.layoutNameOnCard.error?.toString())
        assertFalse(b.btnSubmit.isEnabled)

        // Corrected fields: the card can be submitted.
        enter(b.etCardNumber); b.etCardNumber.setText("5555 5555 5555 4444"); leave(b.etCardNumber)
        enter(b.actvExpYear); b.actvExpYear.setText("31", false); leave(b.actvExpYear)
        b.etCvv.setText("123"); leave(b.etCvv)
        enter(b.etNameOnCard); b.etNameOnCard.setText("Pat Example"); leave(b.etNameOnCard)
        b.etNickname.setText("Groceries")
        if (b.cbBillingAddress.isChecked) b.cbBillingAddress.performClick()
        assertTrue(AppStart.idleUntil { b.btnSubmit.isEnabled })
        assertNull(b.layoutCardNumber.error)
        assertNull(b.layoutExpMonth.error)
        assertNull(b.layoutNameOnCard.error)
        b.btnSubmit.performClick()

        val kept = { synchronized(server.db) {
            server.db.users.first { it.login == "pat@example.com" }.paymentMethods.firstOrNull { it.nickname == "Groceries" }
        } }
        assertTrue("server keeps the card", AppStart.idleUntil { kept() != null })
        assertEquals("****************4444".takeLast(16), kept()!!.maskedAccountNumber)
        assertEquals("01/31", kept()!!.creditCardExpiration)
        assertEquals("MASTERCARD", kept()!!.cardType)
        // Saved: the form closes to the list, which shows the card.
        assertTrue("list with the card", AppStart.idleUntil {
            rows().any { row -> row.findViewById<TextView>(R.id.tvPaymentCardName)?.text?.contains("Groceries") == true }
        })
    }

    /** A billing address other than the account's: street, city and zip are checked as typed; the security code as it is left. */
    @Test
    fun billingAddressAndSecurityCodeAreChecked() {
        val b = openForm()
        if (!b.cbBillingAddress.isChecked) b.cbBillingAddress.performClick()
        b.etStreetAddress.setText("12 Main St <"); b.etCity.setText(" "); b.etZipCode.setText("0410")
        assertTrue(AppStart.idleUntil { b.layoutZipCode.error != null })
        assertEquals(activity.getString(R.string.error_zip_required_new_card), b.layoutZipCode.error?.toString())
        assertEquals(activity.getString(R.string.error_address_required_new_card), b.layoutStreetAddress.error?.toString())
        assertEquals(activity.getString(R.string.error_city_required_new_card), b.layoutCity.error?.toString())
        // Each brand's number lights its own logo (the lit placeholder's colour), the others stay grey.
        fun lit(icon: ImageView) = (icon.drawable as GradientDrawable).color?.defaultColor == 0xFF9E9E9E.toInt()
        mapOf("4111 1111 1111 1111" to b.visaIcon, "6011 1111 1111 1117" to b.discoverIcon).forEach { (number, logo) ->
            b.etCardNumber.setText(number)
            assertEquals(number, listOf(logo), listOf(b.visaIcon, b.discoverIcon, b.mastercardIcon, b.cardBrandIcon).filter(::lit))
        }
        b.etCardNumber.setText("5555 5555 5555 4444"); b.etCvv.setText("12"); leave(b.etCvv)
        assertEquals(activity.getString(R.string.error_invalid_cvv), b.layoutCvv.error?.toString())
        assertFalse(b.btnSubmit.isEnabled)

        b.etStreetAddress.setText("12 Main St"); b.etCity.setText("Portland"); b.etZipCode.setText("04101")
        b.etCvv.setText("123"); leave(b.etCvv)
        assertTrue(AppStart.idleUntil { b.layoutZipCode.error == null })
        assertNull(b.layoutStreetAddress.error)
        assertNull(b.layoutCity.error)
        assertNull(b.layoutCvv.error)
    }

    /**
     * A shopper with no card on file (Rosa) checks out from her cart, each control touched where it is drawn: pickup at a
     * store, Continue, a time slot, and Checkout again opens this form as checkout's; the card saved reaches the server.
     */
    @Test
    fun cardlessShoppersCheckoutOpensTheForm() {
        val store = server.db.stores.first { it.zip == "04101" }
        val rosa = User("U74", "rosa@example.com", "Fjord2031", "Rosa", "Lind", "rosa@example.com", "207-555-0174", "", 0,
            store.id, Address(74, "", "", "", "", ""), mutableListOf(), mutableSetOf(), mutableListOf())
        synchronized(server.db) { server.db.users.add(rosa); server.db.basketOf(rosa).lines.addAll(listOf(Line("5004", 2), Line("5001", 30))) }
        activity = AppStart.launch(server)
        AppStart.signIn(activity, rosa.login, rosa.password)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager
        val at = { id: Int -> activity.getNavController().currentDestination?.id == id }
        fun touchShown(view: () -> View?) {
            assertTrue(AppStart.idleUntil { view()?.let { it.isShown && it.isEnabled } == true })
            AppStart.touch(AppStart.scrolledTo(view()!!))
        }
        // The cart's Checkout, once the button reads Checkout (Start Shopping while the cart loads) and the saved-changes
        // snackbar that stands over it has gone.
        fun checkout() {
            assertTrue(AppStart.settled(activity) { at(R.id.navigation_cart) && activity.findViewById<View>(R.id.snackbarText)?.isShown != true &&
                activity.findViewById<CheckoutButton>(R.id.btnCheckout)?.buttonState == CheckoutButton.CheckoutButtonState.Checkout })
            touchShown { (host.primaryNavigationFragment as? CartFragment)?._binding?.cartOrderMinimum?.btnCheckout }
        }
        AppStart.touch(activity.findViewById(R.id.navigation_cart)!!)
        checkout()
        val options = { host.fragments.filterIsInstance<MethodSelectorBottomSheet>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvServiceOptions) }
        touchShown { options()?.getChildAt(0)?.findViewById(R.id.container) }   // Pickup
        touchShown { activity.findViewById<View>(R.id.layoutPickupInclude)?.findViewById(R.id.btnSelectYourPickupStore) }
        AppStart.storeSearchField(activity).run { setText(store.zip); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        touchShown { activity.findViewById<RecyclerView>(R.id.searchResultList)?.getChildAt(0) }
        touchShown { activity.findViewById<View>(R.id.btnContinue)?.takeIf { at(R.id.methodSelectorScreenFragment) } }
        touchShown { activity.findViewById(R.id.btnSkip) }
        checkout()
        val slots = { host.fragments.filterIsInstance<TimeSlotSelectorFragment>().firstOrNull()?.view }
        touchShown { slots()?.findViewById<RecyclerView>(R.id.rvTimeSlots)?.getChildAt(0) }
        touchShown { slots()?.findViewById(R.id.clStoreInfo) }
        checkout()

        assertTrue("form", AppStart.idleUntil { at(R.id.paymentAddNewCardFragment) && AccountLanding.view(activity, R.id.paymentAddNewCardFragment) != null })
        val b = FragmentPaymentAddNewCardBinding.bind(AccountLanding.view(activity, R.id.paymentAddNewCardFragment)!!)
        assertEquals(activity.getString(R.string.select_and_continue), b.btnSubmit.text.toString())
        b.etCardNumber.setText("5555 5555 5555 4444"); leave(b.etCardNumber)
        b.actvExpMonth.setText("03", false); b.actvExpYear.setText("32", false); leave(b.actvExpYear)
        b.etCvv.setText("321"); leave(b.etCvv)
        b.etNameOnCard.setText("Rosa Lind"); leave(b.etNameOnCard)
        touchShown { b.btnSubmit }
        assertTrue("server keeps the card", AppStart.idleUntil { synchronized(server.db) { rosa.paymentMethods.any { it.maskedAccountNumber.endsWith("4444") } } })
    }
}
