/*
 * Opens the phone number form by navigating to its destination after the information and settings
 * row, then tries a number too short and a full formatted one. Pat's phone is checked on the
 * server afterwards. The number is typed with brackets, a space and a dash, but the record is
 * expected to hold only its ten digits.
 */
package com.welvozo.squishedpea.account

import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentEditPhoneNumberBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** A signed-in user changes the phone number text messages go to; the loyalty account keeps it. */
@RunWith(RobolectricTestRunner::class)
class EditPhoneNumberJobTest {
    private val server = StandInServer.start()
    private val pat get() = server.db.users.first { it.login == "pat@example.com" }

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun newPhoneNumberIsSavedOnTheServer() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        AccountLanding.open(activity).tvInformationAndSettingsLayout.performClick()
        // The form is reached by its destination id rather than a click, from the information and
        // settings screen opened just before.
        nav.navigate(R.id.editPhoneNumberFragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        assertTrue(AppStart.idleUntil {
            // Both conditions are needed: the destination id changes before the fragment's view is
            // created, and the binding below needs that view.
            nav.currentDestination?.id == R.id.editPhoneNumberFragment && host.childFragmentManager.fragments.lastOrNull()?.view != null
        })
        val form = FragmentEditPhoneNumberBinding.bind(host.childFragmentManager.fragments.last().requireView())

        // A number too short to text: the update stays off.
        form.etPhoneNumber.setText("207555")
        // Six digits "207555" fall short of the ten in "(207) 555-0123"; isEnabled is read right
        // after setText, so the button's state follows the text as it changes.
        assertFalse(form.updatePhone.isEnabled)
        form.etPhoneNumber.setText("(207) 555-0123")
        assertTrue(form.updatePhone.isEnabled)
        form.updatePhone.performClick()
        assertTrue(AppStart.idleUntil { pat.phone == "2075550123" })
        assertEquals("Pat", pat.firstName)
        // After the save the form is expected to have closed back to the information and settings
        // screen.
        assertEquals(R.id.userInformationAndSettingsFragment, nav.currentDestination?.id)
    }
}
