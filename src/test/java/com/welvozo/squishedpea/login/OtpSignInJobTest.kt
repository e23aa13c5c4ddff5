package com.welvozo.squishedpea.login

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentLoginBinding
import com.welvozo.squishedpea.databinding.FragmentOtpVerificationBinding
import com.welvozo.squishedpea.databinding.NavDrawerHeaderBinding
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.login.view.OtpVerificationFragment
import com.welvozo.squishedpea.login.viewmodel.LoginViewModel
import com.welvozo.squishedpea.view.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * Sign in with a one-time code: the server sends a code instead of signing the user in, the code
 * screen refuses a wrong code, asks for a new one and signs in with it.
 */
@RunWith(RobolectricTestRunner::class)
class OtpSignInJobTest {
    private val server = StandInServer.start()

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun signInWithTheSentCode() {
        val pat = synchronized(server.db) { server.db.users.first { it.login == "pat@example.com" }.also { it.codeRequired = true } }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        val header = NavDrawerHeaderBinding.bind(activity.binding!!.navView.getHeaderView(0))

        // The server sent a code: the code screen opens, nobody is signed in yet.
        val (otp, user) = codeScreen(activity)
        val sent = synchronized(server.db) { pat.sentCode }
        assertNotNull(sent)
        assertFalse(user.isLoggedIn)
        // Its help text gives the number to call.
        assertTrue(otp.txtHelpText.text.toString(), Regex("Call us at [0-9-]+\\. Or visit").containsMatchIn(otp.txtHelpText.text))
        val fields = otp.layoutOtp.run { listOf(btnOPTField1, btnOPTField2, btnOPTField3, btnOPTField4, btnOPTField5, btnOPTField6) }
        fun type(code: String) = code.forEachIndexed { i, digit -> fields[i].setText(digit.toString()) }

        // A wrong code: its message shows, the fields empty for the next try, still signed out.
        type("%06d".format((sent!!.toInt() + 1) % 1_000_000))
        assertTrue(AppStart.idleUntil { otp.tvOtpInvalidMsg.visibility == View.VISIBLE })
        assertEquals("", fields.joinToString("") { it.text.toString() })
        assertFalse(user.isLoggedIn)

        // Resend: the server sends a new code, the screen stays; the new code signs in.
        val screen = screen(activity, R.id.otpVerificationFragment) as OtpVerificationFragment
        assertTrue(otp.btnResendOtp.isEnabled)
        otp.btnResendOtp.performClick()
        assertTrue(screen.isCodeResent)
        assertTrue(AppStart.idleUntil { !screen.isCodeResent })
        val resent = synchronized(server.db) { pat.sentCode }!!
        assertEquals(R.id.otpVerificationFragment, nav.currentDestination?.id)
        assertFalse(user.isLoggedIn)

        // The sent code: verified, signed in, and home again with the drawer greeting the user.
        type(resent)
        assertTrue(AppStart.idleUntil { user.isLoggedIn && otp.imgOtpVerified.visibility == View.VISIBLE })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the verified mark's pause
        // A device that can use biometrics offers them for next time; the user declines.
        (ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() ==
            activity.getString(R.string.enable_biometric_login_message) } as AlertDialog?)?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id != R.id.otpVerificationFragment && nav.currentDestination?.id != R.id.loginFragment })
        assertTrue(AppStart.idleUntil { header.authenticatedHeader.root.visibility == View.VISIBLE })
        assertEquals("pat@example.com", header.authenticatedHeader.tvUserEmail.text.toString())
        assertNull(synchronized(server.db) { pat.sentCode })
    }

    /** Back within the verified mark's pause: the app stays on sign-in, where back took it, and does not crash going home. */
    @Test
    fun backDuringTheVerifiedPause() {
        val pat = synchronized(server.db) { server.db.users.first { it.login == "pat@example.com" }.also { it.codeRequired = true } }
        lateinit var nav: NavController
        val crashes = AppStart.crashesDuring {
            val activity = AppStart.launch(server)
            nav = activity.getNavController()
            val (otp, user) = codeScreen(activity)
            val fields = otp.layoutOtp.run { listOf(btnOPTField1, btnOPTField2, btnOPTField3, btnOPTField4, btnOPTField5, btnOPTField6) }
            synchronized(server.db) { pat.sentCode }!!.forEachIndexed { i, digit -> fields[i].setText(digit.toString()) }
            assertTrue(AppStart.idleUntil { user.isLoggedIn && otp.imgOtpVerified.visibility == View.VISIBLE }) // the looper's clock stands: the pause still runs
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the pause
        }
        assertEquals(emptyList<Throwable>(), crashes) // a phone's app dies on an uncaught exception
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
    }

    /** Pat's e-mail and password on sign-in, opened from the drawer's header: the code screen's binding, and the user. */
    private fun codeScreen(activity: MainActivity): Pair<FragmentOtpVerificationBinding, User> {
        NavDrawerHeaderBinding.bind(activity.binding!!.navView.getHeaderView(0)).unauthenticatedHeader.signInButton.performClick()
        assertTrue(AppStart.idleUntil { screen(activity, R.id.loginFragment)?.view != null })
        val login = FragmentLoginBinding.bind(screen(activity, R.id.loginFragment)!!.requireView())
        val user = ViewModelProvider(screen(activity, R.id.loginFragment)!!)[LoginViewModel::class.java].user
        login.usernameEdit.setText("pat@example.com")
        login.passwordEdit.setText("Secret123!")
        login.buttonSubmit.performClick()
        assertTrue(AppStart.idleUntil { screen(activity, R.id.otpVerificationFragment)?.view != null })
        return FragmentOtpVerificationBinding.bind(screen(activity, R.id.otpVerificationFragment)!!.requireView()) to user
    }

    private fun screen(activity: MainActivity, id: Int): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
        ?.childFragmentManager?.primaryNavigationFragment?.takeIf { activity.getNavController().currentDestination?.id == id }
}
