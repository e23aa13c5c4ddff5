/*
 * Drives sign-up from the drawer's create-account button against a server started for this test.
 * It fills the form, waits until the server's user list holds the new login, declines the
 * biometric offer, and then checks the address, title and status text on the verify-e-mail screen.
 * The local screen helper returns a view only while the nav controller's current destination
 * matches the given id. That keeps the primary fragment of the screen being left from being read
 * as the next one.
 */
package com.welvozo.squishedpea.login

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentSignUpBinding
import com.welvozo.squishedpea.databinding.FragmentVerifyEmailBinding
import com.welvozo.squishedpea.databinding.NavDrawerHeaderBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** With e-mail verification on, a new account goes on to the verify-e-mail screen, which names the address. */
@RunWith(RobolectricTestRunner::class)
class VerifyEmailJobTest {
    /**
     * A field initializer, so JUnit's fresh instance for each test gives every test its own
     * server, which tearDown stops.
     */
    private val server = StandInServer.start()

    @After
    fun tearDown() {
        AppStart.stop(server)
        // Runs after the server stops and removes the server URL property, so a later test in the
        // same JVM never reads this test's value.
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun newAccountIsAskedToVerifyItsEmail() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        NavDrawerHeaderBinding.bind(activity.binding!!.navView.getHeaderView(0))
            .unauthenticatedHeader.createAccountButton.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        fun screen(id: Int) = host.childFragmentManager.primaryNavigationFragment?.takeIf { nav.currentDestination?.id == id }?.view
        assertTrue(AppStart.idleUntil { screen(R.id.createAccountFragment) != null })
        val form = FragmentSignUpBinding.bind(screen(R.id.createAccountFragment)!!)
        form.etFirstName.setText("Sam")
        form.etLastName.setText("Lee")
        form.etEmail.setText("sam@example.com")
        form.etPassword.setText("Garden2024")
        form.signUpButton.performClick()
        // Reads the user list inside synchronized(server.db), the lock the other tests also take
        // when they add users, so the read never interleaves with those writes.
        assertTrue(AppStart.idleUntil { synchronized(server.db) { server.db.users.any { it.login == "sam@example.com" } } })

        // The user declines biometric sign-in and goes on.
        val offer = activity.getString(R.string.biometric_prompt_subtitle, activity.getString(R.string.app_name))
        // Counts only showing dialogs whose standard message view holds the formatted biometric
        // subtitle; if several match, lastOrNull takes the most recently shown.
        fun offered() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == offer }
        assertTrue(AppStart.idleUntil { offered() != null })
        (offered() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        // The message names the current destination, so a failure reports where navigation
        // stopped.
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { screen(R.id.verifyEmailFragment) != null })
        val verify = FragmentVerifyEmailBinding.bind(screen(R.id.verifyEmailFragment)!!)
        assertEquals("sam@example.com", verify.tvEmail.text.toString())
        assertEquals(activity.getString(R.string.verify_your_email_title), verify.toolbarDialog.tvDialogTitle.text.toString())
        assertEquals(activity.getString(R.string.verify_your_email_title_lets_stat_exploring), verify.tvStatusText.text.toString())
    }
}
