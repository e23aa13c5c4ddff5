package com.welvozo.squishedpea.payment

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.AccountLanding
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentPaymentCardInformationBinding
import com.welvozo.squishedpea.payment.view.PaymentMethodsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.PaymentOption
import standin.server.StandInServer

/**
 * The account landing's payment link opens the saved payment methods with the server's cards; a card
 * made the default on its details screen and another card removed there (after its confirmation) are kept by the server, and
 * the list follows.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsJobTest {
    /**
     * Started at construction; JUnit creates a new instance for each test method, so each test
     * gets its own server.
     */
    private val server = StandInServer.start()
    /**
     * A getter, so every use looks the user up again and assertions read the server's current
     * payment methods.
     */
    private val pat get() = server.db.users.first { it.login == "pat@example.com" }

    @After
    fun tearDown() {
        // The server URL property is cleared after the server stops, so no later test in the same
        // JVM reads this server's address.
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun listSetPreferredAndRemove() {
        // Added before the app launches, so the list's first load already holds this card beside
        // the server's own.
        pat.paymentMethods.add(PaymentOption(503, "PaymentCard", "MC", "Mastercard", "************4444", "10/29", false, "Weekend"))
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        // The landing's payment row opens the list for a profile with a delivery address (the server's, kept at sign-in).
        AccountLanding.open(activity).paymentMethodsLayout.performClick()
        val list = { AccountLanding.view(activity, R.id.paymentMethodsFragment) }
        // The message carries the current destination, so a failed wait shows where navigation
        // actually went.
        assertTrue("list at ${activity.getNavController().currentDestination}", AppStart.idleUntil { list() != null })

        // Only the RecyclerView's attached children are read, so this sees laid-out rows only, and
        // an empty list while the fragment is not shown.
        val rows = { list()?.findViewById<RecyclerView>(R.id.recyclerView)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.orEmpty() }
        val cards = { rows().mapNotNull { it.findViewById<TextView>(R.id.tvPaymentCardName)?.text?.toString() } }
        // Matches on contains, so a displayed name with extra text still matches; null means no
        // such row, which the removal check relies on.
        val row = { name: String -> rows().firstOrNull { it.findViewById<TextView>(R.id.tvPaymentCardName)?.text?.contains(name) == true } }
        // The server's two cards, its default first.
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.primaryNavigationFragment as PaymentMethodsFragment }
        // The message dumps the adapter's list and the view model's state, to tell a load failure
        // from a rendering one.
        assertTrue("cards ${cards()} rows ${screen().adapter.currentList} state ${screen().viewModel.paymentMethods.value}",
            AppStart.idleUntil { row("Everyday") != null && row("Weekend") != null })
        assertTrue(cards().indexOfFirst { "Everyday" in it } < cards().indexOfFirst { "Weekend" in it })

        // Weekend's details: made the default card.
        row("Weekend")!!.findViewById<View>(R.id.tvEdit)!!.performClick()
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.paymentCardInformationFragment) != null })
        FragmentPaymentCardInformationBinding.bind(AccountLanding.view(activity, R.id.paymentCardInformationFragment)!!).apply {
            setDefaultCheckbox.performClick()
            updateCardButton.performClick()
        }
        // single throws on zero or several primaries, so this also proves the old default lost the
        // flag.
        assertTrue("server default", AppStart.idleUntil { pat.paymentMethods.single { it.primaryAccount }.capsId == 503 })
        assertTrue("back on the list, Weekend first ${cards()}", AppStart.idleUntil {
            // indexOfFirst gives -1 for a missing card; without the >= 0 check, a missing Weekend
            // would count as first.
            list() != null && cards().indexOfFirst { "Weekend" in it }.let { it >= 0 && it < cards().indexOfFirst { "Everyday" in it } }
        })

        // Everyday's details: removed.
        row("Everyday")!!.findViewById<View>(R.id.tvEdit)!!.performClick()
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.paymentCardInformationFragment) != null })
        FragmentPaymentCardInformationBinding.bind(AccountLanding.view(activity, R.id.paymentCardInformationFragment)!!)
            .removeCardButton.performClick()
        // The remove button asks first; the dialog's remove button removes the card.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirm.isShowing)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // none holds whether the record is deleted or kept inactive.
        assertTrue("server removal", AppStart.idleUntil { pat.paymentMethods.none { it.capsId == 501 && it.active } })
        assertTrue("list without Everyday ${cards()}", AppStart.idleUntil { list() != null && row("Weekend") != null && row("Everyday") == null })
        // Of the active cards of kind PaymentCard, only the new default 503 is left.
        assertEquals(listOf(503), pat.paymentMethods.filter { it.active && it.kind == "PaymentCard" }.map { it.capsId })
    }

    /** A valid card's row on the list offers its edit link and no remove link. */
    @Test
    fun aValidCardsRowOffersNoRemoveLink() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        AppStart.touch(AppStart.scrolledTo(AccountLanding.open(activity).paymentMethodsLayout))
        val rv = { AccountLanding.view(activity, R.id.paymentMethodsFragment)?.findViewById<RecyclerView>(R.id.recyclerView) }
        val everyday = { rv()?.let { (0 until it.childCount).map(it::getChildAt) }.orEmpty()
            .firstOrNull { it.findViewById<TextView>(R.id.tvPaymentCardName)?.text?.contains("Everyday") == true } }
        assertTrue(AppStart.idleUntil { everyday()?.findViewById<View>(R.id.tvEdit)?.isShown == true })
        // Compared with VISIBLE, so the link may be either GONE or INVISIBLE.
        assertTrue("remove link shown", everyday()!!.findViewById<View>(R.id.tvRemove)!!.visibility != View.VISIBLE)
    }
}
