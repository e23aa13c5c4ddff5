package com.welvozo.squishedpea.account

import android.content.DialogInterface
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.MyException
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentEditEmailAndPasswordBinding
import com.welvozo.squishedpea.databinding.FragmentLoginBinding
import com.welvozo.squishedpea.databinding.FragmentUserInformationAndSettingsBinding
import com.welvozo.squishedpea.databinding.NavDrawerHeaderBinding
import com.welvozo.squishedpea.view.AppInitFragment
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.Address
import standin.server.StandInServer
import standin.server.User

/** A signed-in user changes the password from the user information screen, and the account's e-mail. */
@RunWith(RobolectricTestRunner::class)
class EditEmailAndPasswordJobTest {
    private val server = StandInServer.start()
    private val pat get() = server.db.users.first { it.login == "pat@example.com" }

    @After
    fun tearDown() {
        AppStart.stop(server)
        // The server down in the refused change counts as the run's server error (it would keep a later start's error screen away).
        MyException.sInstance = null
        AppInitFragment.errorCount = 0
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    private fun view(activity: MainActivity, id: Int) = activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_content_main)?.childFragmentManager?.primaryNavigationFragment
        ?.takeIf { activity.getNavController().currentDestination?.id == id }?.view

    /** Signs pat (or [login]) in and opens user information from the account landing screen's change-e-mail row, touched. */
    private fun userInformation(login: String = "pat@example.com"): MainActivity {
        val activity = AppStart.launch(server)
        assertTrue(AppStart.idleUntil { activity.getNavController().currentDestination?.id == R.id.navigation_home })
        AppStart.signIn(activity, login)
        AppStart.touch(AccountLanding.open(activity).tvChangeUserEmail)
        assertTrue(AppStart.idleUntil { view(activity, R.id.userInformationAndSettingsFragment) != null })
        return activity
    }

    /** Touches user information's Change Password where it shows; the password form once it opens. */
    private fun changePassword(activity: MainActivity): FragmentEditEmailAndPasswordBinding {
        val change = FragmentUserInformationAndSettingsBinding.bind(view(activity, R.id.userInformationAndSettingsFragment)!!).editPrimarySecondaryEmailRecoveryBtn
        assertEquals(activity.getString(R.string.change_password), change.text.toString())
        AppStart.touch(change)
        assertTrue(AppStart.idleUntil { view(activity, R.id.editPrimarySecondaryEmailFragment) != null })
        return FragmentEditEmailAndPasswordBinding.bind(view(activity, R.id.editPrimarySecondaryEmailFragment)!!)
    }

    @Test
    fun newPasswordIsSavedOnTheServer() {
        val activity = userInformation()
        val form = changePassword(activity)
        assertTrue(form.etPassword.transformationMethod is PasswordTransformationMethod)
        form.etPassword.setText("Fresh456Pass")
        form.etConfirmPassword.setText("Fresh457Pass")
        assertTrue(AppStart.idleUntil { !form.submitBtn.isEnabled && form.tilConfirmPassword.error != null })
        form.etConfirmPassword.setText("Fresh456Pass")
        assertTrue(AppStart.idleUntil { form.submitBtn.isEnabled })
        // A change the server can't take: the dialog says so, and its OK leaves the form as it was.
        server.down = true
        form.submitBtn.performClick()
        val message = activity.getString(R.string.account_update_failed_message)
        var refused: AlertDialog? = null
        assertTrue(AppStart.idleUntil {
            refused = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing &&
                it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }
            refused != null
        })
        refused!!.getButton(DialogInterface.BUTTON_POSITIVE).apply { assertEquals(activity.getString(R.string.ok), text.toString()) }.performClick()
        assertTrue(AppStart.idleUntil { !refused!!.isShowing && view(activity, R.id.editPrimarySecondaryEmailFragment) != null })
        server.down = false
        form.submitBtn.performClick()
        assertTrue(AppStart.idleUntil { pat.password == "Fresh456Pass" })
        saved(activity, activity.getString(R.string.password))
    }

    /** The saved change's message ("<what> updated") shows, and the form closes back to user information. */
    private fun saved(activity: MainActivity, what: String) {
        val message = activity.getString(R.string.edit_account_success_message, what)
        assertTrue("message", AppStart.idleUntil { activity.findViewById<TextView>(R.id.snackbarText)?.text?.toString() == message })
        assertTrue(AppStart.idleUntil { view(activity, R.id.userInformationAndSettingsFragment) != null })
    }

    @Test
    fun closeGoesBackToUserInformation() {
        val activity = userInformation()
        changePassword(activity).toolbar.ivNavigation.performClick()
        assertTrue(AppStart.idleUntil { view(activity, R.id.userInformationAndSettingsFragment) != null })
    }

    /** User information's [row], touched where it shows, asks ([button]) to sign in again; [email] does, and the row's form opens. */
    private fun signInAgain(activity: MainActivity, row: View, button: String, email: String = "pat@example.com"): FragmentEditEmailAndPasswordBinding {
        AppStart.touch(row)
        assertTrue(AppStart.idleUntil { AccountLanding.asked(button) != null })
        AppStart.touch(AccountLanding.asked(button)!!.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(AppStart.idleUntil { view(activity, R.id.loginFragment) != null })
        val login = FragmentLoginBinding.bind(view(activity, R.id.loginFragment)!!)
        login.usernameEdit.setText(email)
        login.passwordEdit.setText("Secret123!")
        AppStart.touch(login.buttonSubmit)
        assertTrue(AppStart.idleUntil { view(activity, R.id.editPrimarySecondaryEmailFragment) != null })
        return FragmentEditEmailAndPasswordBinding.bind(view(activity, R.id.editPrimarySecondaryEmailFragment)!!)
    }

    private fun info(activity: MainActivity) = FragmentUserInformationAndSettingsBinding.bind(view(activity, R.id.userInformationAndSettingsFragment)!!)

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height: sign-in's button stands below the default screen's edge
    fun newEmailIsSavedOnTheServer() {
        val activity = userInformation()
        // The primary e-mail row, touched on the address it shows, asks to sign in again; once signed in, the e-mail form opens.
        val again = activity.getString(R.string.continue_btn_label)
        val form = signInAgain(activity, info(activity).tvPrimaryEmail, again)
        form.etEmail.setText("pat.lee@example")
        assertTrue(AppStart.idleUntil { !form.submitBtn.isEnabled && form.tilEmail.error != null })
        form.etEmail.setText("pat.lee@example.com")
        assertTrue(AppStart.idleUntil { form.submitBtn.isEnabled })
        form.submitBtn.performClick()
        assertTrue(AppStart.idleUntil { pat.email == "pat.lee@example.com" })

        // Back on user information, the new address shows.
        saved(activity, activity.getString(R.string.edit_account_primary_email))
        assertTrue(AppStart.idleUntil {
            view(activity, R.id.userInformationAndSettingsFragment)?.findViewById<TextView>(R.id.tvPrimaryEmail)?.text?.toString() == "pat.lee@example.com"
        })
        // And in the drawer's header.
        val drawer = NavDrawerHeaderBinding.bind(activity.binding!!.navView.getHeaderView(0)).authenticatedHeader.tvUserEmail
        assertTrue(drawer.text.toString(), AppStart.idleUntil { drawer.text.toString() == "pat.lee@example.com" })
        // The Password row's sign-in-again takes the new address (the server signs in by it), to the password form.
        assertTrue(signInAgain(activity, info(activity).updateCurrentPasswordLayout, again, "pat.lee@example.com").passwordLayout.isShown)
    }

    /** An additional e-mail, added from its row, shows there; the primary e-mail stays as it was. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun additionalEmailIsKeptApart() {
        val activity = userInformation()
        val form = signInAgain(activity, info(activity).btnAddSecondaryEmail, activity.getString(R.string.update_secondary_email_title))
        form.etEmail.setText("pat.home@example.org")
        assertTrue(AppStart.idleUntil { form.submitBtn.isEnabled })
        AppStart.touch(form.submitBtn)
        saved(activity, activity.getString(R.string.edit_account_secondary_email))
        assertTrue(AppStart.idleUntil { info(activity).tvSecondaryEmail.run { isShown && text.toString() == "pat.home@example.org" } })
        assertEquals("pat@example.com" to "pat@example.com", info(activity).tvPrimaryEmail.text.toString() to pat.email)
    }

    /**
     * A shopper without a card (Mia) changes her primary e-mail: an address another cardless shopper (Noa) signs in with
     * is refused with the failure dialog; a new one is hers alone, and Noa's stays as it was.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun cardlessShoppersNewEmailIsHerOwn() {
        val (noa, mia) = listOf("U81" to "noa", "U82" to "mia").map { (id, name) ->
            User(id, "$name@example.com", "Secret123!", name.replaceFirstChar(Char::uppercase), "Berg", "$name@example.com", "207-555-0181", "", 0,
                server.db.stores.first().id, Address(81, "", "", "", "", ""), mutableListOf(), mutableSetOf(), mutableListOf())
                .also { synchronized(server.db) { server.db.users.add(it) } }
        }
        val activity = userInformation(mia.login)
        val form = signInAgain(activity, info(activity).tvPrimaryEmail, activity.getString(R.string.continue_btn_label), mia.login)
        form.etEmail.setText(noa.email)
        assertTrue(AppStart.idleUntil { form.submitBtn.isEnabled })
        AppStart.touch(form.submitBtn)
        val ok = activity.getString(R.string.ok)
        assertTrue("refused", AppStart.idleUntil { AccountLanding.asked(ok)?.findViewById<TextView>(android.R.id.message)?.text?.toString() ==
            activity.getString(R.string.account_update_failed_message) })
        AppStart.touch(AccountLanding.asked(ok)!!.getButton(DialogInterface.BUTTON_POSITIVE))
        form.etEmail.setText("mia.berg@example.com")
        assertTrue(AppStart.idleUntil { AccountLanding.asked(ok) == null && form.submitBtn.isEnabled })
        AppStart.touch(form.submitBtn)
        saved(activity, activity.getString(R.string.edit_account_primary_email))
        assertEquals("mia.berg@example.com" to "noa@example.com", synchronized(server.db) { mia.email to noa.email })
    }
}
