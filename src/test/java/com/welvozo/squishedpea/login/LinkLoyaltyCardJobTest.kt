package com.welvozo.squishedpea.login

import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentCreateLoyaltyCardBinding
import com.welvozo.squishedpea.databinding.FragmentLinkLoyaltyBinding
import com.welvozo.squishedpea.registration.view.CreateAccountFailureFragment
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.Address
import standin.server.LoyaltyCard
import standin.server.StandInServer
import standin.server.User

/** A signed-in user without a card links the loyalty card handed out in the store to the account. */
@RunWith(RobolectricTestRunner::class)
class LinkLoyaltyCardJobTest {
    private val server = StandInServer.start()
    private val pat get() = server.db.users.first { it.login == "pat@example.com" }

    companion object {
        /**
         * The signed-in shopper's card is the session's, as after a sign-in: the rewards tab (from the bottom bar) shows
         * its [points], and the drawer's Show My Card no longer opens the create-card form.
         */
        fun assertCardIsTheSessions(activity: MainActivity, points: Int) {
            val nav = activity.getNavController()
            activity.getBottomNavigationView().selectedItemId = R.id.navigation_fuel_rewards
            assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.rewards_fragment })
            fun shown() = activity.findViewById<TextView>(R.id.tvPointsExpireLineOne)?.takeIf { it.isShown }?.text?.toString()
            assertTrue("points line: " + shown(), AppStart.idleUntil { shown() == "$points " + activity.getString(R.string.rewards_points_text_available) })
            activity.binding!!.navView.menu.performIdentifierAction(R.id.navigation_show_my_card, 0)
            assertTrue(AppStart.idleUntil { !activity.binding!!.drawerLayout.isDrawerOpen(GravityCompat.START) })
            assertEquals(R.id.rewards_fragment, nav.currentDestination?.id)
        }
    }

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    /**
     * Signs in Pat (or [shopper]), whose account has no card yet: the drawer's card item opens the create-card form, whose
     * "already have a card" link, scrolled to on the default screen, opens the link screen.
     */
    private fun openLinkScreen(shopper: User = pat): Pair<MainActivity, FragmentLinkLoyaltyBinding> {
        pat.cardNumber = ""
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity, shopper.login, shopper.password)
        activity.binding!!.navView.menu.performIdentifierAction(R.id.navigation_show_my_card, 0)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.createLoyaltyCardFragment && host.childFragmentManager.primaryNavigationFragment?.view != null })
        AppStart.scrolledTo(FragmentCreateLoyaltyCardBinding.bind(host.childFragmentManager.primaryNavigationFragment!!.requireView()).tvExistingCard).performClick()
        assertTrue(AppStart.idleUntil {
            nav.currentDestination?.id == R.id.link_loyalty_card && host.childFragmentManager.fragments.lastOrNull()?.view != null
        })
        return activity to FragmentLinkLoyaltyBinding.bind(host.childFragmentManager.fragments.last().requireView())
    }

    @Test
    fun storeCardIsLinkedToTheAccount() {
        val (activity, form) = openLinkScreen()
        // Reached from the create-card form, the screen says what it is for.
        assertEquals(activity.getString(R.string.add_loyalty_card_title), form.tvHeader.text.toString())
        assertEquals(activity.getString(R.string.add_loyalty_card_subtitle), form.tvSubHeader.text.toString())
        assertTrue(form.tvHeader.isShown && form.tvSubHeader.isShown)
        // Each field says what goes in it.
        assertEquals(activity.getString(R.string.hint_last_name), form.layoutLastName.hint.toString())
        assertEquals(activity.getString(R.string.hint_card_number), form.layoutNumber.hint.toString())

        // The last name left out: the field asks for it and nothing is sent.
        form.etNumber.setText("44000000042")
        form.btnLinkCard.performClick()
        assertEquals(activity.getString(R.string.error_message_required), form.layoutLastName.error)

        form.etLastName.setText("Lee")
        assertEquals(null, form.layoutLastName.error)
        form.btnLinkCard.performClick()
        assertTrue(AppStart.idleUntil { pat.cardNumber == "44000000042" })
        assertEquals(1250 + 300, pat.points)
        assertTrue(server.db.loyaltyCards.isEmpty())
    }

    /**
     * Tomas links the card he was handed in the store: the session holds it as a sign-in would, so the rewards tab shows
     * its points and Show My Card no longer opens the create-card form.
     */
    @Test
    fun aLinkedCardIsTheShoppersAtOnce() {
        val tomas = User("U72", "tomas@example.com", "Lantern88", "Tomas", "Reyes", "tomas@example.com", "814-555-0172", "", 0,
            server.db.stores.first().id, Address(72, "", "", "", "", ""), mutableListOf(), mutableSetOf(), mutableListOf())
        synchronized(server.db) { server.db.users.add(tomas); server.db.loyaltyCards.add(LoyaltyCard("44000000088", "Reyes", 480)) }
        val (activity, form) = openLinkScreen(tomas)
        val nav = activity.getNavController()
        form.etNumber.setText("44000000088")
        form.etLastName.setText("Reyes")
        form.btnLinkCard.performClick()
        assertTrue(AppStart.idleUntil { tomas.cardNumber == "44000000088" && nav.currentDestination?.id != R.id.link_loyalty_card })

        assertCardIsTheSessions(activity, 480)
    }

    /** The form's close icon, touched where it is drawn, closes the form: back at the create-card form. */
    @Test
    fun theCloseIconClosesTheForm() {
        val (activity, form) = openLinkScreen()
        AppStart.touch(form.includeToolbar.ivClose)
        assertTrue(AppStart.idleUntil { activity.getNavController().currentDestination?.id == R.id.createLoyaltyCardFragment })
    }

    @Test
    fun unmatchedCardOpensTheFailureSheet() {
        val (activity, form) = openLinkScreen()
        val nav = activity.getNavController()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!

        // A card number with another holder's last name: the server refuses, the failure sheet opens.
        form.etNumber.setText("44000000042")
        form.etLastName.setText("Smith")
        form.btnLinkCard.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.createAccountFailureTogglerDialog })
        val sheet = host.childFragmentManager.fragments.filterIsInstance<CreateAccountFailureFragment>().single()
        assertTrue(AppStart.idleUntil { sheet.view != null })
        val views = (sheet.requireView() as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
        assertEquals(activity.getString(R.string.alert_failed_to_find_card), (views[1] as TextView).text.toString())
        assertTrue(synchronized(server.db) { pat.cardNumber != "44000000042" && server.db.loyaltyCards.isNotEmpty() })

        // Call Us dials the brand's help number; the close icon goes back to the form.
        views.filterIsInstance<Button>().first { it.text == activity.getString(R.string.call_us_text) }.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + sheet.remoteConfig.brandHelpPhoneNumber, dial.data.toString())
        views[0].performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.link_loyalty_card })
    }
}
