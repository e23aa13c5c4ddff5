/*
 * These Robolectric tests drive the app's password reset against a StandInServer, then check both
 * the screens and server.db. Each test launches the activity with AppStart.launch(server) and
 * opens sign-in from the drawer header. The three tests reach the reset by different routes: the
 * sign-in link followed by a token-bearing new-password form; five refused passwords; and five
 * wrong one-time codes, which open that form with no token. Reads of server.db that race the app's
 * requests are wrapped in synchronized(server.db). tearDown stops the server and clears the
 * server-URL system property after every test.
 */
package com.welvozo.squishedpea.login

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.login.view.ForgotPasswordFragment
import com.welvozo.squishedpea.databinding.FragmentForgotPasswordBinding
import androidx.core.os.bundleOf
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentLoginBinding
import com.welvozo.squishedpea.databinding.FragmentResetCredentialsBinding
import com.welvozo.squishedpea.databinding.FragmentOtpVerificationBinding
import com.welvozo.squishedpea.databinding.NavDrawerHeaderBinding
import com.welvozo.squishedpea.login.view.ResetCredentialsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** Forgot password from the sign-in screen: the reset e-mail is requested for the typed address. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordJobTest {
    /**
     * JUnit 4 builds a new instance for each test method, so every test gets its own freshly
     * started server and data.
     */
    private val server = StandInServer.start()

    @After
    fun tearDown() {
        AppStart.stop(server)
        // A system property outlives the test in the same JVM, so it is cleared after the server
        // is stopped.
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun requestPasswordResetFromSignIn() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        // Header view 0 holds both the signed-in and signed-out headers; only the signed-out one
        // has the sign-in button.
        NavDrawerHeaderBinding.bind(activity.binding!!.navView.getHeaderView(0)).unauthenticatedHeader.signInButton.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        // Waits for the login destination and for its fragment's view, because the binding on the
        // next lines needs requireView() to succeed.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.loginFragment && host.childFragmentManager.primaryNavigationFragment?.view != null })
        // Sign-in's Forgot Password link, touched where it shows.
        val forgot = FragmentLoginBinding.bind(host.childFragmentManager.primaryNavigationFragment!!.requireView()).usernameClearTv
        // Asserting the text proves the binding field usernameClearTv is the Forgot Password link
        // before it is touched.
        assertEquals(activity.getString(R.string.forgot_password), forgot.text.toString())
        AppStart.touch(forgot)

        // Looked up again on every call, because the fragment does not exist until the touch has
        // been processed; null until then.
        fun dialog() = host.childFragmentManager.fragments.filterIsInstance<ResetCredentialsFragment>().firstOrNull()
        assertTrue(AppStart.idleUntil { dialog()?.view != null })
        val reset = FragmentResetCredentialsBinding.bind(dialog()!!.requireView())
        assertEquals(activity.getString(R.string.reset_password), reset.btnReset.text.toString())

        // Not an e-mail address yet: nothing can be sent.
        reset.etEmailAddress.setText("pat@example")
        // The condition is always true and the result is ignored; only the idling this call does
        // stands between setText and the check.
        AppStart.idleUntil { true }
        assertFalse(reset.btnReset.isEnabled)

        // The account's address: the server issues a reset link and the screen confirms it.
        reset.etEmailAddress.setText("pat@example.com")
        // Enabling is awaited rather than checked at once, since validation of the new text may
        // land after setText returns.
        assertTrue(AppStart.idleUntil { reset.btnReset.isEnabled })
        reset.btnReset.performClick()
        assertTrue(AppStart.idleUntil { reset.tvMsgResetSuccess.visibility == View.VISIBLE })
        assertEquals(activity.getString(R.string.text_reset_password_success), reset.tvMsgResetSuccess.text.toString())
        // resetTokens maps each token to an entry holding its login, so any entry for Pat shows a
        // reset was issued.
        assertTrue(server.db.resetTokens.values.any { it.login == "pat@example.com" })

        // The link's new-password form (opened by its destination: no route of the app hands it the link's
        // token; the app opens it only from the code screen, below) marks the rules the typed password meets
        // (PasswordRulesObserver), and the server takes the new password.
        val token = server.db.resetTokens.entries.first { it.value.login == "pat@example.com" }.key
        // The bundle keys emailId and token are the arguments the form reads.
        nav.navigate(R.id.forgotPasswordFragment, bundleOf("emailId" to "pat@example.com", "token" to token))
        fun form() = host.childFragmentManager.fragments.filterIsInstance<ForgotPasswordFragment>().firstOrNull()?.view
        assertTrue(AppStart.idleUntil { form() != null })
        val newPassword = FragmentForgotPasswordBinding.bind(form()!!)
        newPassword.etPassword.setText("garden")
        assertTrue(AppStart.idleUntil { newPassword.lowercaseRule.isEnabled })
        // "garden" is six lowercase letters, so only the lowercase rule lights; minCharRule
        // staying off shows six characters are too few.
        assertFalse(newPassword.minCharRule.isEnabled || newPassword.uppercaseRule.isEnabled || newPassword.numberRule.isEnabled)
        newPassword.etPassword.setText("Garden2025")
        newPassword.etConfirmPassword.setText("Garden2025")
        assertTrue(AppStart.idleUntil { newPassword.buttonForgotPassword.isEnabled })
        // "Garden2025" has ten characters, an uppercase G, lowercase letters and digits, so all
        // four rules light; the matching confirmation enables the button.
        assertTrue(newPassword.minCharRule.isEnabled && newPassword.uppercaseRule.isEnabled && newPassword.numberRule.isEnabled)

        // A link the server no longer knows (expired): the refusal is shown on the form and nothing changes.
        val issued = synchronized(server.db) { server.db.resetTokens.remove(token)!! }
        newPassword.buttonForgotPassword.performClick()
        assertTrue(AppStart.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        assertEquals("This link has expired", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        assertEquals(R.id.forgotPasswordFragment, nav.currentDestination?.id)
        // Secret123! is Pat's seeded password, so the refused click left the account unchanged.
        assertEquals("Secret123!", server.db.users.first { it.login == "pat@example.com" }.password)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        // Restoring the same entry lets the unchanged form succeed on its next click.
        synchronized(server.db) { server.db.resetTokens[token] = issued }
        newPassword.buttonForgotPassword.performClick()
        assertTrue(AppStart.idleUntil { synchronized(server.db) { server.db.users.first { it.login == "pat@example.com" }.password == "Garden2025" } })
    }

    /** Five wrong passwords offer a new password: Change password opens the password's reset form, its button off while empty. */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height: sign-in's button stands below the default screen's edge
    fun failedSignInsOfferThePasswordForm() {
        val activity = AppStart.launch(server)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        // The drawer is opened first so the header button is touched as a user would reach it.
        AppStart.openDrawer(activity)
        AppStart.touch(NavDrawerHeaderBinding.bind(activity.binding!!.navView.getHeaderView(0)).unauthenticatedHeader.signInButton)
        // settled also waits for the drawer to close, so later touches do not land on the drawer.
        assertTrue(AppStart.settled(activity) { activity.getNavController().currentDestination?.id == R.id.loginFragment &&
            host.childFragmentManager.primaryNavigationFragment?.view != null && !activity.binding!!.drawerLayout.isDrawerVisible(GravityCompat.START) })
        val login = FragmentLoginBinding.bind(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        // Returns the last showing dialog whose message matches the given string resource, or null
        // while none does.
        fun asked(message: Int) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing &&
            it.findViewById<TextView>(android.R.id.message)?.text?.toString() == activity.getString(message) } as AlertDialog?
        login.usernameEdit.setText("pat@example.com")
        repeat(5) { i ->
            login.passwordEdit.setText("Wrong-pass$i")
            AppStart.touch(login.buttonSubmit)
            // For i = 0 to 3 the plain failure message is expected; on i = 4, the fifth wrong
            // password, the dialog offers a password reset instead.
            val message = if (i < 4) R.string.login_failed_message else R.string.forgot_password_confirm_message
            assertTrue(AppStart.idleUntil { asked(message) != null })
            // The positive button dismisses each failure; on the fifth it opens the reset dialog
            // awaited next.
            AppStart.touch(asked(message)!!.getButton(DialogInterface.BUTTON_POSITIVE))
        }
        fun dialog() = host.childFragmentManager.fragments.filterIsInstance<ResetCredentialsFragment>().firstOrNull()
        assertTrue(AppStart.idleUntil { dialog()?.view != null })
        val reset = FragmentResetCredentialsBinding.bind(dialog()!!.requireView())
        // On this route the toolbar reads the password title, unlike the reset_password button
        // text seen from the sign-in link.
        assertEquals(activity.getString(R.string.password), reset.toolbarContainer.toolbarTitle.text.toString())
        // With the e-mail field empty the reset button starts disabled.
        assertFalse(reset.btnReset.isEnabled)
        reset.etEmailAddress.setText("pat@example.com")
        assertTrue(AppStart.idleUntil { reset.btnReset.isEnabled })
        AppStart.touch(reset.btnReset)
        assertTrue(AppStart.idleUntil { synchronized(server.db) { server.db.resetTokens.values.any { it.login == "pat@example.com" } } })
    }

    @Test
    fun repeatedWrongCodesOfferTheNewPasswordForm() {
        // Set before launch so that Pat's sign-in is answered with a code instead of a session.
        synchronized(server.db) { server.db.users.first { it.login == "pat@example.com" }.codeRequired = true }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        // Returns the primary fragment's view only while the current destination matches id, so a
        // stale fragment is never bound.
        fun screen(id: Int) = host.childFragmentManager.primaryNavigationFragment?.takeIf { nav.currentDestination?.id == id }?.view
        NavDrawerHeaderBinding.bind(activity.binding!!.navView.getHeaderView(0)).unauthenticatedHeader.signInButton.performClick()
        assertTrue(AppStart.idleUntil { screen(R.id.loginFragment) != null })
        val login = FragmentLoginBinding.bind(screen(R.id.loginFragment)!!)
        login.usernameEdit.setText("pat@example.com")
        login.passwordEdit.setText("Secret123!")
        login.buttonSubmit.performClick()
        assertTrue(AppStart.idleUntil { screen(R.id.otpVerificationFragment) != null })
        val otp = FragmentOtpVerificationBinding.bind(screen(R.id.otpVerificationFragment)!!)
        val fields = otp.layoutOtp.run { listOf(btnOPTField1, btnOPTField2, btnOPTField3, btnOPTField4, btnOPTField5, btnOPTField6) }
        // Adds one to the sent code modulo a million and pads it to six digits, so the result is
        // always wrong and six long: 042317 becomes 042318 and 999999 becomes 000000.
        val wrong = "%06d".format((synchronized(server.db) { server.db.users.first { it.login == "pat@example.com" }.sentCode }!!.toInt() + 1) % 1_000_000)

        // Below the remote config's count (5) a wrong code only shows its message; the fifth offers a new password.
        fun loginIssue() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing &&
            it.findViewById<TextView>(android.R.id.message)?.text?.toString() == activity.getString(R.string.err_msg_login_issue) } as AlertDialog?
        repeat(5) { i ->
            wrong.forEachIndexed { d, digit -> fields[d].setText(digit.toString()) }
            // Emptied fields show the wrong code was processed and the screen is ready for the
            // next try.
            assertTrue(AppStart.idleUntil { fields.all { it.text.isEmpty() } })
            // The login-issue dialog must be absent for tries 0 to 3 and present only on the
            // fifth, i == 4.
            assertEquals(i == 4, loginIssue() != null)
        }
        loginIssue()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppStart.idleUntil { host.childFragmentManager.fragments.filterIsInstance<ForgotPasswordFragment>().firstOrNull()?.view != null })
        val form = host.childFragmentManager.fragments.filterIsInstance<ForgotPasswordFragment>().first()
        // navArgsLazy exposes the form's navigation arguments: Pat's e-mail, and fromOrTag login
        // marking the code route.
        assertEquals("pat@example.com", form.navArgsLazy.value.emailId)
        assertEquals("login", form.navArgsLazy.value.fromOrTag)

        // The form carries no token on this route: the server takes the new password for the account whose
        // sign-in waits on the code, and the app goes back to sign-in.
        val newPassword = FragmentForgotPasswordBinding.bind(form.requireView())
        newPassword.etPassword.setText("Meadow9Lark")
        newPassword.etConfirmPassword.setText("Meadow9Lark")
        assertTrue(AppStart.idleUntil { newPassword.buttonForgotPassword.isEnabled })
        newPassword.buttonForgotPassword.performClick()
        // Returning to the login destination shows the form finished; the password check follows.
        assertTrue(AppStart.idleUntil { screen(R.id.loginFragment) != null })
        assertEquals("Meadow9Lark", synchronized(server.db) { server.db.users.first { it.login == "pat@example.com" }.password })
    }
}
