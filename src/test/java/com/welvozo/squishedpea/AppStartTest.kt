package com.welvozo.squishedpea

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welvozo.squishedpea.application.network.NetworkModule
import java.io.File
import java.net.URL
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.server.StandInServer

/** The app's start: the launcher intent brings up MainActivity under MainApplication, on the home screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        // The next start's defaults set the keys a case served empty back to their own values.
        FirebaseRemoteConfig.served.clear()
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun launcherIntentStartsMainActivityOnHome() {
        val activity = AppStart.launch(server)
        assertEquals(MainActivity::class.java, activity.javaClass)
        val navController = activity.getNavController()
        // The start screen loads the remote and site config from the server, then goes home.
        AppStart.idleUntil { navController.currentDestination?.id == R.id.navigation_home }

        assertEquals(R.id.navigation_home, navController.currentDestination!!.id)
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!
        assertTrue(bar.isShown)
        // Every tab of the bottom bar shows its label, not only the selected one.
        val tabs = (0 until bar.menu.size()).map { bar.menu.getItem(it) }
        assertEquals(5, tabs.size)
        tabs.forEach { tab -> assertTrue("${tab.title}", textsOn(bar.findViewById<View>(tab.itemId)!!).contains(tab.title.toString())) }

        // As the README's start command: the screen as a PNG under target/, and the texts on it.
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Texts on screen: " + textsOn(screen))

        // A store chosen, home's method bar names its address, as Shop's does.
        val store = server.db.stores.first { it.zip == "04101" }
        AppStart.chooseStore(activity, store.zip)
        val barTexts = { listOf(R.id.methodSelection, R.id.methodSelectionBrowsing).flatMap { textsOn(activity.findViewById(it)!!) } }
        assertTrue("home's bar: ${barTexts()}", AppStart.idleUntil { barTexts().any { it.contains(store.address) } })
    }

    /** A guest's Cart tab opens the account page (brand_account_url's page) in the web view; the server serves it. */
    @Test
    fun guestsCartTabOpensTheAccountPage() {
        val activity = AppStart.launch(server)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        var loaded: String? = null
        assertTrue(AppStart.idleUntil {
            loaded = activity.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl }
            activity.getNavController().currentDestination?.id == R.id.accountWebViewFragment && loaded != null
        })
        assertEquals("${server.baseUrl}/account", loaded!!.substringBefore("?"))
        assertTrue(URL(loaded).readText().contains("account"))
    }

    /** An empty deep link list in the fetched remote config is read as no deep links: the start goes home. */
    @Test
    fun emptyDeepLinkConfigStillStartsOnHome() {
        FirebaseRemoteConfig.served["deeplink_urls"] = ""
        val activity = AppStart.launch(server)
        assertEquals(R.id.navigation_home, activity.getNavController().currentDestination!!.id)
    }

    /** An empty custom log level list in the fetched remote config is read as no custom levels: the start goes home. */
    @Test
    fun emptyCustomLogLevelConfigStillStartsOnHome() {
        FirebaseRemoteConfig.served["datadog_custom_log_level"] = ""
        val activity = AppStart.launch(server)
        assertEquals(R.id.navigation_home, activity.getNavController().currentDestination!!.id)
    }

    private fun textsOn(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOn(view.getChildAt(it)) }
        else -> emptyList()
    }
}
