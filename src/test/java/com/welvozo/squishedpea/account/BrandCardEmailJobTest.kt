/*
 * Drives the app through the loyalty card's e-mail form against the server from
 * StandInServer.start(), whose db the test reads directly to see what was saved. The path runs
 * sign in, account landing, card details, then the e-mail form. The form is left once by its back
 * button and opened again. A malformed address is then refused and a valid one is saved. Each
 * screen change is awaited with AppStart.idleUntil before its view is bound, since navigation
 * completes only as the main looper runs.
 */
package com.welvozo.squishedpea.account

import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentBrandCardDetailsBinding
import com.welvozo.squishedpea.databinding.FragmentEmailAddressEditBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The card details' e-mail link opens the card's e-mail form; a new address is kept by the server and shown on the card. */
@RunWith(RobolectricTestRunner::class)
class BrandCardEmailJobTest {
    private val server = StandInServer.start()
    /**
     * A getter rather than a stored value, so each read looks pat up again in the server's current
     * user list and sees what the server changed after the test began.
     */
    private val pat get() = server.db.users.first { it.login == "pat@example.com" }

    @After
    fun tearDown() {
        AppStart.stop(server)
        // Clearing the property keeps this run's server address from reaching the next test class,
        // which starts a server of its own.
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun newCardEmailIsSavedAndShownOnTheCard() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        AccountLanding.open(activity).brandCardLayout.performClick()
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.brandCardDetailsFragment) != null })
        FragmentBrandCardDetailsBinding.bind(AccountLanding.view(activity, R.id.brandCardDetailsFragment)!!)
            .tvEmailAddress.performClick()
        assertTrue("at ${nav.currentDestination}",
            AppStart.idleUntil { AccountLanding.view(activity, R.id.brandCardEmailAddressEditFragment) != null })
        // The form's back button cancels (BrandCardEmailAddressEditClickListener 1): back at the card details.
        AppStart.touch(FragmentEmailAddressEditBinding.bind(AccountLanding.view(activity, R.id.brandCardEmailAddressEditFragment)!!)
            .toolbar.backButton)
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.brandCardDetailsFragment) != null })
        FragmentBrandCardDetailsBinding.bind(AccountLanding.view(activity, R.id.brandCardDetailsFragment)!!)
            .tvEmailAddress.performClick()
        assertTrue("at ${nav.currentDestination}",
            AppStart.idleUntil { AccountLanding.view(activity, R.id.brandCardEmailAddressEditFragment) != null })
        val form = FragmentEmailAddressEditBinding.bind(AccountLanding.view(activity, R.id.brandCardEmailAddressEditFragment)!!)
        // The form fills in after it opens, so the test waits for the account's current address
        // before typing; text typed earlier could be overwritten when the load arrives.
        assertTrue(AppStart.idleUntil { form.etBrandEmail.text.toString() == pat.email })

        // A malformed address is not sent.
        form.etBrandEmail.setText("pat.card@")
        form.submitButton.performClick()
        assertEquals("Enter a valid e-mail address", form.tvErrorMessage.text.toString())
        // Checked on the server's record: the old address still there shows the malformed one was
        // never sent.
        assertEquals("pat@example.com", pat.email)

        form.etBrandEmail.setText("pat.card@example.com")
        form.submitButton.performClick()
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.brandCardDetailsFragment) != null })
        assertEquals("pat.card@example.com", pat.email)
        // An unchanged first name shows that saving the e-mail left the account's other fields as
        // they were.
        assertEquals("Pat", pat.firstName)
        val card = FragmentBrandCardDetailsBinding.bind(AccountLanding.view(activity, R.id.brandCardDetailsFragment)!!)
        // The card's e-mail line is awaited rather than read at once, since the details screen
        // fills its fields only after its data arrives.
        assertTrue(AppStart.idleUntil { card.tvEmail.text.toString() == "pat.card@example.com" })
    }
}
