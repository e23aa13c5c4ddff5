package com.welvozo.squishedpea.login

import android.content.DialogInterface
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentLoginBinding
import com.welvozo.squishedpea.databinding.NavDrawerHeaderBinding
import com.welvozo.squishedpea.login.viewmodel.LoginViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.Address
import standin.server.StandInServer
import standin.server.User

/**
 * Sign in from the drawer (empty fields and a wrong password show their messages), then sign out: OK leads to sign-in,
 * where the next shopper signs in and shops at her own store, and the drawer opens again.
 */
@RunWith(RobolectricTestRunner::class)
class SignInJobTest {
    private val server = StandInServer.start()

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    private fun shownDialogs(message: String) = ShadowDialog.getShownDialogs().filter {
        it.isShowing && listOf(android.R.id.message, R.id.messageText).any { id -> it.findViewById<TextView>(id)?.text?.toString() == message }
    }

    private fun shownDialog(message: String) = shownDialogs(message).lastOrNull()

    @Test
    fun signInFromDrawerThenSignOut() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        val header = NavDrawerHeaderBinding.bind(activity.binding!!.navView.getHeaderView(0))
        header.unauthenticatedHeader.signInButton.performClick()
        fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
            ?.childFragmentManager?.primaryNavigationFragment?.takeIf { nav.currentDestination?.id == R.id.loginFragment }
        assertTrue(AppStart.idleUntil { screen()?.view != null })
        val login = FragmentLoginBinding.bind(screen()!!.requireView())
        val user = ViewModelProvider(screen()!!)[LoginViewModel::class.java].user
        // Each field shows its name: its layout, around it, holds the name as its hint.
        assertEquals(listOf(activity.getString(R.string.hint_email) to login.usernameEdit, activity.getString(R.string.password) to login.passwordEdit),
            listOf(login.emailInputLayout, login.passwordInputLayout).map { it.hint.toString() to it.editText })
        // The password is hidden as it is typed; the layout's toggle shows it.
        assertTrue(login.passwordEdit.transformationMethod is PasswordTransformationMethod &&
            login.passwordInputLayout.endIconMode == TextInputLayout.END_ICON_PASSWORD_TOGGLE)

        // Leaving the fields empty (the system reports each field losing focus): each shows its message.
        login.usernameEdit.onFocusChangeListener.onFocusChange(login.usernameEdit, false)
        login.passwordEdit.onFocusChangeListener.onFocusChange(login.passwordEdit, false)
        assertEquals(activity.getString(R.string.login_enter_username), login.emailInputLayout.error)
        assertEquals(activity.getString(R.string.login_invalid_password), login.passwordInputLayout.error)
        assertFalse(login.buttonSubmit.isEnabled)

        // A wrong password: the failure dialog, nobody signed in.
        login.usernameEdit.setText("pat@example.com")
        login.passwordEdit.setText("Wrong-password1")
        login.buttonSubmit.performClick()
        assertTrue(AppStart.idleUntil { shownDialog(activity.getString(R.string.login_failed_message)) != null })
        assertFalse(user.isLoggedIn)
        shownDialog(activity.getString(R.string.login_failed_message))!!.dismiss()

        // The right password: signed in, the screen closes, the drawer greets the user.
        login.passwordEdit.setText("Secret123!")
        login.buttonSubmit.performClick()
        assertTrue(AppStart.idleUntil { user.isLoggedIn })
        // A device that can use biometrics offers them for next time; the user declines.
        (shownDialog(activity.getString(R.string.login_error_message_description)) as AlertDialog?)
            ?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id != R.id.loginFragment })
        assertTrue(AppStart.idleUntil { header.authenticatedHeader.root.visibility == 0 })
        assertEquals("pat@example.com", header.authenticatedHeader.tvUserEmail.text.toString())

        // Sign out from the drawer header (its button says so): the user is a guest again and is told so, once.
        assertEquals("Sign Out", (header.authenticatedHeader.accountButton as TextView).text.toString())
        header.authenticatedHeader.accountButton.performClick()
        assertTrue(AppStart.idleUntil { shownDialog(activity.getString(R.string.logoutAlertConfirmationDesc)) != null })
        assertEquals(1, shownDialogs(activity.getString(R.string.logoutAlertConfirmationDesc)).size)
        assertFalse(user.isLoggedIn)
        assertTrue(AppStart.idleUntil { header.unauthenticatedHeader.root.visibility == 0 })

        // OK opens sign-in, with the screen's touch back (no veil, a touchable window); the next shopper, whose
        // profile names another store, signs in there and shops at hers (home's weekly ad), not at Pat's.
        val lena = User("U2", "lena@example.com", "Secret456!", "Lena", "Ng", "lena@example.com", "207-555-0111", "44000000002", 0,
            server.db.stores.first { it.zip == "04103" }.id, Address(2, "9 Elm St", "", "Portland", "ME", "04103"), mutableListOf(), mutableSetOf(), mutableListOf())
        synchronized(server.db) { server.db.users.add(lena) }
        shownDialog(activity.getString(R.string.logoutAlertConfirmationDesc))!!.findViewById<View>(R.id.positiveButton)!!.performClick()
        assertTrue(AppStart.idleUntil { screen()?.view != null })
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        assertFalse(activity.binding!!.contentMain.progressBar.progressOverlay.isShown)
        FragmentLoginBinding.bind(screen()!!.requireView()).run {
            usernameEdit.setText(lena.login)
            passwordEdit.setText(lena.password)
            buttonSubmit.performClick()
        }
        assertTrue(AppStart.idleUntil { user.isLoggedIn })
        (shownDialog(activity.getString(R.string.login_error_message_description)) as AlertDialog?)
            ?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        val tiles = { activity.findViewById<RecyclerView>(R.id.rvWeeklyAd) }
        val flyers = server.db.flyers.count { server.db.store(lena.storeId)!!.storeNumber in it.storeNumbers }
        assertTrue("Lena's weekly ad", AppStart.idleUntil { tiles()?.isShown == true && tiles()!!.childCount == flyers })
        // Shop's drawer button opens the drawer (as it does only while nothing is loading), which greets her.
        AppStart.openDrawer(activity)
        assertEquals(lena.email, header.authenticatedHeader.tvUserEmail.text.toString())
    }

    /** Create one from sign-in, then back: one wrong password shows one failure dialog, not one more per return to sign-in. */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height: sign-in's button stands below the default screen's edge
    fun wrongPasswordAfterCreateAccountAndBack() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        NavDrawerHeaderBinding.bind(activity.binding!!.navView.getHeaderView(0)).unauthenticatedHeader.signInButton.performClick()
        fun screen(id: Int) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
            ?.childFragmentManager?.primaryNavigationFragment?.takeIf { nav.currentDestination?.id == id }?.view
        assertTrue(AppStart.idleUntil { screen(R.id.loginFragment) != null })
        // The "Create one" link, touched on its word; back from the sign-up form to sign-in.
        val link = FragmentLoginBinding.bind(screen(R.id.loginFragment)!!).tvDonTHaveAccount
        val at = link.text.indexOf("Create")
        val line = link.layout.getLineForOffset(at)
        AppStart.tap(link, link.totalPaddingLeft + link.layout.getPrimaryHorizontal(at + 2),
            link.totalPaddingTop + (link.layout.getLineTop(line) + link.layout.getLineBottom(line)) / 2f)
        assertTrue(AppStart.idleUntil { screen(R.id.createAccountFragment) != null })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.idleUntil { screen(R.id.loginFragment) != null })

        val login = FragmentLoginBinding.bind(screen(R.id.loginFragment)!!)
        login.usernameEdit.setText("pat@example.com")
        login.passwordEdit.setText("Wrong-password1")
        AppStart.touch(login.buttonSubmit)
        assertTrue(AppStart.idleUntil { shownDialog(activity.getString(R.string.login_failed_message)) != null })
        assertEquals(1, shownDialogs(activity.getString(R.string.login_failed_message)).size)
    }
}
