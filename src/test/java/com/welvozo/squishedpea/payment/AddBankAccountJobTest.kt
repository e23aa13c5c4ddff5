/*
 * Runs the bank account flow from the account landing to the server and back to the payment list.
 * The test signs in, opens the payment list by the same link the landing's payment row sends, and
 * taps the add row found by its label. It then fills the form through its binding and checks that
 * submit stays off while an input is invalid. After submit it polls the server's copy of pat for
 * the account and waits for the list to show it.
 */
package com.welvozo.squishedpea.payment

import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.AccountLanding
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentPaymentAddNewBankAccountBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * The payment list's bank section: its add row opens the bank account form, whose submit waits for a 9-digit
 * routing number and two matching account numbers with the terms accepted; the server keeps the account
 * (AddBankAccountMutation) and the list shows it.
 */
@RunWith(RobolectricTestRunner::class)
class AddBankAccountJobTest {
    private val server = StandInServer.start()
    /**
     * A getter, so every read looks pat up again in the server's current users.
     */
    private val pat get() = server.db.users.first { it.login == "pat@example.com" }

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun addRowOpensTheFormAndTheServerKeepsTheAccount() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        AccountLanding.open(activity)
        // The landing's payment row sends this link (see PaymentMethodsJobTest).
        activity.getNavController().navigate(Uri.parse("app://PaymentMethodsFragment?title=Payment%20Methods&preferredPaymentId=0&origin=1"))
        // Returns an empty list while the payment fragment's view or its recycler is absent, so
        // the waits below just keep polling.
        val rows = { AccountLanding.view(activity, R.id.paymentMethodsFragment)?.findViewById<RecyclerView>(R.id.recyclerView)
            ?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.orEmpty() }
        val addBank = activity.getString(R.string.please_add_payment_method)
        val addRow = { rows().firstOrNull { it.findViewById<TextView>(R.id.tvLabel)?.text?.toString() == addBank } }
        assertTrue("bank add row", AppStart.idleUntil { addRow() != null })
        addRow()!!.performClick()
        assertTrue("form at ${activity.getNavController().currentDestination}",
            AppStart.idleUntil { AccountLanding.view(activity, R.id.paymentAddNewBankAccountFragment) != null })

        // Binds to the form's existing view instead of inflating a new one, so changes made
        // through the binding reach the form on screen.
        FragmentPaymentAddNewBankAccountBinding.bind(AccountLanding.view(activity, R.id.paymentAddNewBankAccountFragment)!!).apply {
            e.setText("Riverside Bank")
            g.setText("12345678")
            d.setText("000123456789")
            f.setText("000123456789")
            c.isChecked = true
            assertFalse("an 8-digit routing number keeps submit off", b.isEnabled)
            // Only one input is wrong at each check: here the 8-digit value becomes 9 digits while
            // the last two account values are made to differ.
            g.setText("123456789")
            f.setText("000123456780")
            assertFalse("account numbers that differ keep submit off", b.isEnabled)
            f.setText("000123456789")
            assertTrue(b.isEnabled)
            b.performClick()
        }
        // Polls because the save reaches the server asynchronously; the account must be both of
        // kind BankAccount and active.
        assertTrue("server keeps the account", AppStart.idleUntil { pat.paymentMethods.any { it.kind == "BankAccount" && it.active } })
        val kept = pat.paymentMethods.single { it.kind == "BankAccount" }
        assertEquals("Riverside Bank", kept.cardType)
        // Only the last four digits are kept visible: "000123456789" becomes "****6789".
        assertEquals("****6789", kept.maskedAccountNumber)

        // Saved: the form closes to the list, which lists the account in the bank section.
        assertTrue("list with the account", AppStart.idleUntil {
            rows().any { row -> row.findViewById<TextView>(R.id.tvPaymentCardName)?.text?.contains("Riverside Bank") == true }
        })
    }
}
