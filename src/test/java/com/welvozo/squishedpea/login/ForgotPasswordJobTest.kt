package com.welvozo.squishedpea.login

import android.view.View
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.login.view.ForgotPasswordFragment
import com.welvozo.squishedpea.databinding.FragmentForgotPasswordBinding
import androidx.core.os.bundleOf
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentLoginBinding
import com.welvozo.squishedpea.databinding.FragmentResetCredentialsBinding
import com.welvozo.squishedpea.databinding.NavDrawerHeaderBinding
import com.welvozo.squishedpea.login.view.ResetCredentialsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Forgot password from the sign-in screen: the reset e-mail is requested for the typed address. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordJobTest {
    private val server = StandInServer.start()

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun requestPasswordResetFromSignIn() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        NavDrawerHeaderBinding.bind(activity.binding!!.navView.getHeaderView(0)).unauthenticatedHeader.signInButton.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.loginFragment && host.childFragmentManager.primaryNavigationFragment?.view != null })
        FragmentLoginBinding.bind(host.childFragmentManager.primaryNavigationFragment!!.requireView()).enterViewText.performClick()

        fun dialog() = host.childFragmentManager.fragments.filterIsInstance<ResetCredentialsFragment>().firstOrNull()
        assertTrue(AppStart.idleUntil { dialog()?.view != null })
        val reset = FragmentResetCredentialsBinding.bind(dialog()!!.requireView())
        assertEquals(activity.getString(R.string.reset_password), reset.btnReset.text.toString())

        // Not an e-mail address yet: nothing can be sent.
        reset.etEmailAddress.setText("pat@example")
        AppStart.idleUntil { true }
        assertFalse(reset.btnReset.isEnabled)

        // The account's address: the server issues a reset link and the screen confirms it.
        reset.etEmailAddress.setText("pat@example.com")
        assertTrue(AppStart.idleUntil { reset.btnReset.isEnabled })
        reset.btnReset.performClick()
        assertTrue(AppStart.idleUntil { reset.tvMsgResetSuccess.visibility == View.VISIBLE })
        assertEquals(activity.getString(R.string.text_reset_password_success), reset.tvMsgResetSuccess.text.toString())
        assertTrue(server.db.resetTokens.values.any { it.login == "pat@example.com" })

        // The link's new-password form (opened by its destination: no file of the tree opens it) marks the
        // rules the typed password meets (PasswordRulesObserver), and the server takes the new password.
        val token = server.db.resetTokens.entries.first { it.value.login == "pat@example.com" }.key
        nav.navigate(R.id.forgotPasswordFragment, bundleOf("emailId" to "pat@example.com", "token" to token))
        fun form() = host.childFragmentManager.fragments.filterIsInstance<ForgotPasswordFragment>().firstOrNull()?.view
        assertTrue(AppStart.idleUntil { form() != null })
        val newPassword = FragmentForgotPasswordBinding.bind(form()!!)
        newPassword.etPassword.setText("garden")
        assertTrue(AppStart.idleUntil { newPassword.lowercaseRule.isEnabled })
        assertFalse(newPassword.minCharRule.isEnabled || newPassword.uppercaseRule.isEnabled || newPassword.numberRule.isEnabled)
        newPassword.etPassword.setText("Garden2025")
        newPassword.etConfirmPassword.setText("Garden2025")
        assertTrue(AppStart.idleUntil { newPassword.buttonForgotPassword.isEnabled })
        assertTrue(newPassword.minCharRule.isEnabled && newPassword.uppercaseRule.isEnabled && newPassword.numberRule.isEnabled)
        newPassword.buttonForgotPassword.performClick()
        assertTrue(AppStart.idleUntil { synchronized(server.db) { server.db.users.first { it.login == "pat@example.com" }.password == "Garden2025" } })
    }
}
