package com.welvozo.squishedpea.login

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentSignUpBinding
import com.welvozo.squishedpea.databinding.NavDrawerHeaderBinding
import com.welvozo.squishedpea.view.MainActivity
import java.net.URI
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** Create an account from the drawer: bad fields show their messages, a valid form creates it. */
@RunWith(RobolectricTestRunner::class)
class CreateAccountJobTest {
    private val server = StandInServer.start()

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    /** The drawer header's Create Account: the sign-up form. */
    private fun openForm(activity: MainActivity): FragmentSignUpBinding {
        val nav = activity.getNavController()
        NavDrawerHeaderBinding.bind(activity.binding!!.navView.getHeaderView(0))
            .unauthenticatedHeader.createAccountButton.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        assertTrue(AppStart.idleUntil {
            nav.currentDestination?.id == R.id.createAccountFragment && host.childFragmentManager.primaryNavigationFragment?.view != null
        })
        return FragmentSignUpBinding.bind(host.childFragmentManager.primaryNavigationFragment!!.requireView())
    }

    @Test
    fun createAccountFromDrawerWithFieldValidation() {
        val activity = AppStart.launch(server)
        val form = openForm(activity)
        // Each field shows its name: its layout, around it, holds the name as its hint.
        assertEquals(listOf(R.string.hint_first_name to form.etFirstName, R.string.hint_last_name to form.etLastName,
            R.string.hint_email to form.etEmail, R.string.password to form.etPassword).map { (name, field) -> activity.getString(name) to field },
            listOf(form.layoutFirstName, form.layoutLastName, form.layoutEmail, form.layoutPassword).map { it.hint.toString() to it.editText })

        // Bad entries: each field says what is wrong, and sign-up stays off.
        form.etFirstName.setText("4ndy")
        form.etLastName.setText("L")
        form.etEmail.setText("sam@example")
        form.etEmail.onFocusChangeListener.onFocusChange(form.etEmail, false) // the user leaves the field
        form.etPassword.setText("garden")
        assertEquals(activity.getString(R.string.error_invalid_first_name), form.layoutFirstName.error)
        assertEquals(activity.getString(R.string.lastname_minimum_characters_error_message), form.layoutLastName.error)
        assertEquals(activity.getString(R.string.error_invalid_email), form.layoutEmail.error)
        assertFalse(form.signUpButton.isEnabled)
        // The password rules: each mark shows whether the typed password meets it.
        fun mark(rule: TextView) = shadowOf(rule.compoundDrawables[0]).createdFromResId
        assertEquals(R.drawable.ic_sqppi_no_check_mark, mark(form.tvPasswordMinChar))
        assertEquals(R.drawable.ic_sqppi_no_check_mark, mark(form.tvPasswordUppercase))
        assertEquals(R.drawable.ic_sqp_check_circle, mark(form.tvPasswordLowercase))
        // ... and names the rule it marks.
        assertEquals(listOf(R.string.password_rule_min_chars, R.string.password_rule_uppercase, R.string.password_rule_lowercase, R.string.password_rule_number).map(activity::getString),
            listOf(form.tvPasswordMinChar, form.tvPasswordUppercase, form.tvPasswordLowercase, form.tvPasswordNumber).map { it.text.toString() })

        // A valid form with an address another account signs in with (Pat's, changed since she signed up): the user is told so.
        synchronized(server.db) { server.db.users.first { it.login == "pat@example.com" }.email = "pat.lee@example.com" }
        form.etFirstName.setText("Sam")
        form.etLastName.setText("Lee")
        form.etEmail.setText("pat.lee@example.com")
        form.etPassword.setText("Garden2024")
        assertEquals(null, form.layoutFirstName.error)
        listOf(form.tvPasswordMinChar, form.tvPasswordUppercase, form.tvPasswordLowercase, form.tvPasswordNumber)
            .forEach { assertEquals(R.drawable.ic_sqp_check_circle, mark(it)) }
        assertTrue(form.signUpButton.isEnabled)
        AppStart.scrolledTo(form.signUpButton).performClick()
        fun shown(text: String) = ArrayList<View>().also {
            activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
        }.any { it.isShown }
        assertTrue(AppStart.idleUntil { shown(activity.getString(R.string.account_already_registered)) })

        // A new address: the server holds the new account.
        form.etEmail.setText("sam@example.com")
        AppStart.scrolledTo(form.signUpButton).performClick()
        assertTrue(AppStart.idleUntil { synchronized(server.db) { server.db.users.any { it.login == "sam@example.com" } } })
        // The new account is offered biometric sign-in next.
        val offer = activity.getString(R.string.biometric_prompt_subtitle, activity.getString(R.string.app_name))
        assertTrue(AppStart.idleUntil {
            ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == offer }
        })
    }

    /**
     * The form's disclaimer, scrolled to: its Terms of Use and Privacy Policy, each tapped, open their pages of the site.
     * Native graphics, so the words lie where the text's layout says a finger finds them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun disclaimerLinksOpenTermsAndPrivacyPages() {
        val activity = AppStart.launch(server)
        val disclaimer = AppStart.scrolledTo(openForm(activity).tvDisclaimer)
        val config = activity.getRemoteConfig()
        mapOf(R.string.txt_terms_1 to config.brandTermsAndConditionsUrl, R.string.txt_name_privacy_policy to config.brandPrivacyStatementLink)
            .forEach { (link, page) ->
                tap(disclaimer, activity.getString(link))
                val opened = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, opened?.action)
                assertEquals(page, opened.dataString)
                val path = URI(page).path
                assertTrue(page, path.startsWith("/pages/") &&
                    "<h1>${path.removePrefix("/pages/")}</h1>" in URL(server.baseUrl.trimEnd('/') + path).readText())
            }
    }

    /** A finger's tap on [word] in [text]: down and up over its second letter. */
    private fun tap(text: TextView, word: String) {
        val at = text.text.indexOf(word)
        assertTrue("\"$word\" in \"${text.text}\"", at >= 0)
        val layout = text.layout
        val x = text.totalPaddingLeft + (layout.getPrimaryHorizontal(at + 1) + layout.getPrimaryHorizontal(at + 2)) / 2
        val line = layout.getLineForOffset(at + 1)
        val y = text.totalPaddingTop + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f
        AppStart.tap(text, x, y)
    }
}
