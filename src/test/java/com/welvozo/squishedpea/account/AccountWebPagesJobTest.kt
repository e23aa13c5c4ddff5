package com.welvozo.squishedpea.account

import android.webkit.WebView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentGlobalWebviewBinding
import com.welvozo.squishedpea.view.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The account landing's web rows open their pages of the server in the app's web view; the drawer's My Account, the account screen. */
@RunWith(RobolectricTestRunner::class)
class AccountWebPagesJobTest {
    private val server = StandInServer.start()

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    /** The web view's screen, once it has loaded a page. */
    private fun page(activity: MainActivity): FragmentGlobalWebviewBinding {
        assertTrue("at ${activity.getNavController().currentDestination}", AppStart.idleUntil {
            AccountLanding.view(activity, R.id.web_view_fragment)?.findViewById<WebView>(R.id.webView)
                ?.let { shadowOf(it).lastLoadedUrl } != null
        })
        return FragmentGlobalWebviewBinding.bind(AccountLanding.view(activity, R.id.web_view_fragment)!!)
    }

    /** The server's answer to the address the web view loaded: its status and the page. */
    private fun answer(web: FragmentGlobalWebviewBinding): Pair<Int, String> =
        (URL(shadowOf(web.webView).lastLoadedUrl).openConnection() as HttpURLConnection).run {
            responseCode to (if (responseCode < 400) inputStream else errorStream).reader().readText()
        }

    @Test
    fun shoppingPreferencesOpenTheirPage() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        AccountLanding.open(activity).healthAndLifestylePreferenceLayout.performClick()
        val web = page(activity)
        assertEquals(activity.getString(R.string.health_preference), web.toolbar.toolbar.title.toString())
        assertEquals("${server.baseUrl.trimEnd('/')}/account/health-preferences", shadowOf(web.webView).lastLoadedUrl.substringBefore("?"))
        val (status, body) = answer(web)
        assertEquals(200, status)
        assertTrue(body, "<h1>account/health-preferences</h1>" in body)
    }

    @Test
    fun drawersMyAccountOpensTheAccountLanding() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        // The profile has its account page (remote config's brand_account_url): the native account screen opens.
        activity.binding!!.navView.menu.performIdentifierAction(R.id.navigation_my_account, 0)
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.myAccountLandingFragment) != null })
    }

    @Test
    fun guestIsAskedToSignInForEmailSettings() {
        val activity = AppStart.launch(server)
        AccountLanding.open(activity).tvSettingsLayout.performClick()
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.loginFragment) != null })
    }
}
