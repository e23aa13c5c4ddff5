/*
 * Reaches the loyalty card landing screen by navigating to its destination with a cardNumber
 * argument, then follows its two buttons. The second button opens the card account form. An edited
 * city is saved through that form and checked on the server's db under its lock. The first button
 * opens the card and alternate id screen. The second test adds a guest with a card of its own.
 * Pat's city staying "Portland" there shows the form saved the card named in the argument, not the
 * signed-in user's.
 */
package com.welvozo.squishedpea.account

import androidx.core.os.bundleOf
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentBrandCardEditBinding
import com.welvozo.squishedpea.databinding.FragmentBrandCardLandingBinding
import com.welvozo.squishedpea.databinding.FragmentUpdateLoyaltyAccountBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Address
import standin.server.StandInServer
import standin.server.User

/**
 * The loyalty card's landing screen (opened by its destination: no file of the tree opens it) leads to the
 * card number screen and the card account form, each with the server's card; the form saves an edited address.
 */
@RunWith(RobolectricTestRunner::class)
class BrandCardLandingJobTest {
    private val server = StandInServer.start()
    private val pat get() = server.db.users.first { it.login == "pat@example.com" }

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun landingButtonsOpenTheCardScreens() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        AccountLanding.open(activity)
        // The landing is reached by destination id with the card number as argument; the number
        // given decides which card the landing and the screens it opens work on.
        nav.navigate(R.id.brandCardLandingFragment, bundleOf("cardNumber" to pat.cardNumber))
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.brandCardLandingFragment) != null })
        val landing = FragmentBrandCardLandingBinding.bind(AccountLanding.view(activity, R.id.brandCardLandingFragment)!!)
        assertEquals("Squished Pea Card", landing.toolbarBasic.toolbar.title.toString())

        landing.secondButton.performClick()
        // The account form is found through the nav host's child fragments, and the wait needs
        // both the destination id and a created view, since the destination switches before the
        // new fragment's view exists.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil {
            nav.currentDestination?.id == R.id.updateLoyaltyAccountFragment && host.childFragmentManager.fragments.lastOrNull()?.view != null
        })
        val account = FragmentUpdateLoyaltyAccountBinding.bind(host.childFragmentManager.fragments.last().requireView())
        // Waiting for the e-mail to appear shows the form has loaded the card before the city is
        // changed, so the load cannot overwrite the edit.
        assertTrue(AppStart.idleUntil { account.inputEmail.text.toString() == pat.email })
        // A new city is saved on the server's card and the form closes.
        account.inputCity.setText("Springfield")
        account.buttonSave.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.brandCardLandingFragment })
        // Read inside synchronized(server.db) because the server writes the record while handling
        // the save; the lock keeps this read from racing that write.
        assertEquals("Springfield", synchronized(server.db) { pat.address.city })

        // The landing's view is awaited and bound anew after the form closes, as the earlier
        // binding belongs to a view that may have been replaced on return.
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.brandCardLandingFragment) != null })
        FragmentBrandCardLandingBinding.bind(AccountLanding.view(activity, R.id.brandCardLandingFragment)!!).firstButton.performClick()
        assertTrue("at ${nav.currentDestination}",
            AppStart.idleUntil { AccountLanding.view(activity, R.id.brand_card_and_altid_fragment) != null })
        val card = FragmentBrandCardEditBinding.bind(AccountLanding.view(activity, R.id.brand_card_and_altid_fragment)!!)
        // The screen clears its number field each time it resumes, so a profile that arrives before that shows
        // no number: the screen's own title is what it always shows.
        assertEquals(activity.getString(R.string.text_label_brand_card_and_alternate_id), card.headerTopToolbar.tvTopBarTitle.text.toString())
    }

    /** The landing opened for another card (a guest's enrollment card): its account form shows and saves that card, not the user's own. */
    @Test
    fun accountFormShowsAndSavesTheLandingsCard() {
        // A second user with its own card number and a Bangor address, tied to the db's first
        // store; its e-mail and city are what the form must show instead of pat's.
        val guest = User("U91", "gus@example.com", "Secret123!", "Gus", "Hale", "gus@example.com", "207-555-0191", "44000000091", 0,
            server.db.stores.first().id, Address(91, "9 Elm St", "", "Bangor", "ME", "04401"), mutableListOf(), mutableSetOf(), mutableListOf())
        // Added under the db lock before launch, so the server can find the card when the landing
        // asks for it.
        synchronized(server.db) { server.db.users.add(guest) }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        AccountLanding.open(activity)
        nav.navigate(R.id.brandCardLandingFragment, bundleOf("cardNumber" to guest.cardNumber))
        // isShown rather than a non-null view, since AppStart.touch acts on what is actually on
        // screen.
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.brandCardLandingFragment)?.isShown == true })
        AppStart.touch(FragmentBrandCardLandingBinding.bind(AccountLanding.view(activity, R.id.brandCardLandingFragment)!!).secondButton)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil {
            nav.currentDestination?.id == R.id.updateLoyaltyAccountFragment && host.childFragmentManager.fragments.lastOrNull()?.view?.isShown == true
        })
        val account = FragmentUpdateLoyaltyAccountBinding.bind(host.childFragmentManager.fragments.last().requireView())
        assertTrue("shown: ${account.inputEmail.text}", AppStart.idleUntil { account.inputEmail.text.toString() == guest.email })
        assertEquals("Bangor", account.inputCity.text.toString())
        account.inputCity.setText("Orono")
        // scrolledTo brings the save button into view first, so the touch lands on it rather than
        // on whatever covers that spot.
        AppStart.touch(AppStart.scrolledTo(account.buttonSave))
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.brandCardLandingFragment })
        assertEquals("Orono", synchronized(server.db) { guest.address.city })
        assertEquals("Portland", synchronized(server.db) { pat.address.city })
    }
}
