/*
 * Follows the card details' mailing address link to the address form, changes the first street
 * line and saves. It then checks pat's record on the server and the card details screen. The first
 * name is checked too, so the save is seen to leave the account's other fields unchanged.
 */
package com.welvozo.squishedpea.account

import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentBrandCardDetailsBinding
import com.welvozo.squishedpea.databinding.FragmentMailingAddressEditBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The card details' mailing address link opens the card's address form; an edited street is kept by the server and shown on the card. */
@RunWith(RobolectricTestRunner::class)
class BrandCardMailingAddressJobTest {
    private val server = StandInServer.start()
    private val pat get() = server.db.users.first { it.login == "pat@example.com" }

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun editedMailingAddressIsSavedAndShownOnTheCard() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        AccountLanding.open(activity).brandCardLayout.performClick()
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.brandCardDetailsFragment) != null })
        FragmentBrandCardDetailsBinding.bind(AccountLanding.view(activity, R.id.brandCardDetailsFragment)!!)
            .tvMailingAddress.performClick()
        assertTrue("at ${nav.currentDestination}",
            AppStart.idleUntil { AccountLanding.view(activity, R.id.brandCardMailingAddressEditFragment) != null })
        val form = FragmentMailingAddressEditBinding.bind(AccountLanding.view(activity, R.id.brandCardMailingAddressEditFragment)!!)
        // Waits until the form shows the server's street before editing, so the loaded value
        // cannot replace the typed one.
        assertTrue(AppStart.idleUntil { form.etAddressLineOne.text.toString() == pat.address.addressLine1 })

        form.etAddressLineOne.setText("12 Harbor Road")
        // Save is expected to be enabled once the street changes; a click on a disabled button
        // would do nothing, and the later waits would time out instead of failing here.
        assertTrue(form.buttonSave.isEnabled)
        form.buttonSave.performClick()
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.brandCardDetailsFragment) != null })
        assertEquals("12 Harbor Road", pat.address.addressLine1)
        assertEquals("Pat", pat.firstName)
        val card = FragmentBrandCardDetailsBinding.bind(AccountLanding.view(activity, R.id.brandCardDetailsFragment)!!)
        // Compared by prefix, since the card shows more of the address after the first line.
        assertTrue(AppStart.idleUntil { card.tvAddress.text.startsWith("12 Harbor Road") })
    }
}
