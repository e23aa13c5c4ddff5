/*
 * Opens the loyalty card details from the account landing and checks the phone, card number and
 * address shown against pat's record on the server. The phone is set on that record before launch,
 * so the value on screen can only have come from the server.
 */
package com.welvozo.squishedpea.account

import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentBrandCardDetailsBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The account landing screen's loyalty card row opens the card's details as the server keeps them. */
@RunWith(RobolectricTestRunner::class)
class BrandCardJobTest {
    private val server = StandInServer.start()
    private val pat get() = server.db.users.first { it.login == "pat@example.com" }

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun cardRowShowsTheServersCardDetails() {
        // Set before AppStart.launch so the app's first fetch of the card already carries it; the
        // digits-only form is what the screen is expected to show back.
        pat.phone = "2075550142"
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        AccountLanding.open(activity).brandCardLayout.performClick()
        assertTrue("at ${activity.getNavController().currentDestination}",
            AppStart.idleUntil { AccountLanding.view(activity, R.id.brandCardDetailsFragment) != null })
        val card = FragmentBrandCardDetailsBinding.bind(AccountLanding.view(activity, R.id.brandCardDetailsFragment)!!)
        assertTrue(AppStart.idleUntil { card.tvAltIdPhoneNumber.text.toString() == "2075550142" })
        assertEquals(pat.cardNumber, card.tvCardNumber.text.toString())
        // Only the first address line is compared, by prefix, because the view follows it with
        // further parts of the address.
        assertTrue(card.tvAddress.text.startsWith(pat.address.addressLine1))
    }
}
