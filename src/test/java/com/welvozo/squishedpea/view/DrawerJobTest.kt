package com.welvozo.squishedpea.view

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.internal.NavigationMenuItemView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * From the app's start, signed in: the Shop tab's menu button opens the drawer, which lists each item its listener
 * handles with its word; a tap on each opens its screen (the link items first ask in a dialog), and the rows under
 * the menu show their words and the app's version.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawerJobTest {
    private val server = StandInServer.start()

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun eachDrawerItemOpensItsScreen() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        val nav = activity.getNavController()
        val drawer = activity.binding!!.drawerLayout
        val screen = activity.window.decorView
        fun settled(done: () -> Boolean) = AppStart.settled(activity, done)
        fun openDrawer() = AppStart.openDrawer(activity)
        val list = activity.binding!!.navView.getChildAt(0) as RecyclerView
        /** The drawer's row for [id], scrolled into view. */
        fun row(id: Int): NavigationMenuItemView {
            var found: NavigationMenuItemView? = null
            for (i in 0 until list.adapter!!.itemCount) {
                list.scrollToPosition(i)
                AppStart.idleUntil { list.findViewHolderForAdapterPosition(i) != null }
                val view = list.findViewHolderForAdapterPosition(i)?.itemView
                if (view is NavigationMenuItemView && view.itemData?.itemId == id) { found = view; break }
            }
            return found!!
        }

        openDrawer()
        // The rows under the menu: their words, and the version.
        val binding = activity.binding!!
        assertEquals(activity.getString(R.string.drawer_version, "1.0"), binding.versionText.text.toString())
        binding.privacyLayout.performClick()
        settled { binding.privacyRequestText.height > 0 }
        listOf(binding.privacyPolicyText, binding.privacyNoticeText, binding.privacyChoicesText, binding.privacyRequestText)
            .forEach { assertTrue("${it.text}", it.isShown && it.text.isNotBlank()) }
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/drawer.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Each item's screen, or for a link the dialog that asks first.
        val screens = mapOf(
            R.id.navigation_my_account to R.id.myAccountLandingFragment, // the profile has its account page: the native screen
            R.id.navigation_shopping_list to R.id.nav_lists,
            R.id.navigation_past_purchase to R.id.pastPurchasesFragment,
            R.id.navigation_cart to R.id.navigation_cart,
            R.id.navigation_wallet_rewards to R.id.rewardsCardFragment,
            R.id.navigation_store_locator to R.id.web_view_fragment,
            R.id.navigation_contact to R.id.web_view_fragment,
        )
        val dialogs = listOf(R.id.navigation_faq, R.id.navigation_privacy, R.id.navigation_policy, R.id.navigation_terms_conditions)
        val menu = binding.navView.menu
        val shown = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }
        shown.forEach { assertTrue("${it.itemId}", it.title!!.isNotBlank()) }
        // Shown too, though no listener handles a tap on them: Common Aisles (MainActivity), a signed-in user's
        // Account and My Orders (the sign-in observer).
        val unhandled = listOf(R.id.nav_common_aisles, R.id.nav_account, R.id.nav_orders)
        val cardItems = listOf(R.id.navigation_show_my_card, R.id.navigation_scan_it)
        assertEquals((screens.keys + cardItems + dialogs + unhandled).sorted(), shown.map { it.itemId }.sorted())
        screens.forEach { (item, destination) ->
            if (!drawer.isDrawerOpen(GravityCompat.START)) openDrawer()
            val tapped = row(item)
            assertEquals(menu.findItem(item).title.toString(), tapped.itemData!!.title.toString())
            tapped.performClick()
            assertTrue("${tapped.itemData!!.title} at ${nav.currentDestination}",
                settled { nav.currentDestination?.id == destination && !drawer.isDrawerOpen(GravityCompat.START) })
            if (item == R.id.navigation_store_locator || item == R.id.navigation_contact) {
                val web = { activity.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } }
                assertTrue(AppStart.idleUntil { web() != null })
                assertServed(web()!!)
            }
        }
        // A card holder's Show My Card and Scan It hand on to the React Native card screen, which the build has not:
        // the drawer closes and the screen stays.
        cardItems.forEach { item ->
            if (!drawer.isDrawerOpen(GravityCompat.START)) openDrawer()
            row(item).performClick()
            assertTrue(menu.findItem(item).title.toString(), settled { !drawer.isDrawerOpen(GravityCompat.START) })
            assertEquals(R.id.navigation_shop, nav.currentDestination?.id)
        }
        // Each link's dialog, then its OK: the page it opens (the site's chat, help, recipes, the pharmacy's page).
        val app = RuntimeEnvironment.getApplication()
        val config = activity.getRemoteConfig()
        val pages = mapOf(R.id.navigation_faq to config.brandChatUrl, R.id.navigation_terms_conditions to config.brandHelpUrl,
            R.id.navigation_privacy to config.brandRecipesUrl, R.id.navigation_policy to config.brandPharmacyFallbackLink)
        dialogs.forEach { item ->
            if (!drawer.isDrawerOpen(GravityCompat.START)) openDrawer()
            row(item).performClick()
            var dialog: AlertDialog? = null
            assertTrue(menu.findItem(item).title.toString(), AppStart.idleUntil {
                dialog = ShadowDialog.getLatestDialog() as? AlertDialog
                dialog?.isShowing == true
            })
            // The dialog's button opens the item's page, and says so.
            assertEquals("Open Page", dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
            shadowOf(app).clearNextStartedActivities()
            dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(AppStart.idleUntil { !dialog!!.isShowing })
            assertEquals(pages[item], shadowOf(app).nextStartedActivity?.dataString)
        }
        pages.values.forEach(::assertServed)
        // The privacy rows' statement and settings open their pages.
        mapOf(binding.privacyPolicyText to config.brandPrivacyStatementLink, binding.privacyNoticeText to config.brandPrivacyCenterLink)
            .forEach { (row, page) ->
                openDrawer()
                if (!row.isShown) binding.privacyLayout.performClick()
                assertTrue(settled { row.isShown })
                shadowOf(app).clearNextStartedActivities()
                row.performClick()
                assertEquals(page, shadowOf(app).nextStartedActivity?.dataString)
                assertServed(page)
            }
    }

    /** [url] is a page of the shop's site (its address on the stand-in server) that the server serves. */
    private fun assertServed(url: String) {
        val path = URI(url).path
        assertTrue(url, url.startsWith("https://shop.example/pages/"))
        (URL(server.baseUrl.trimEnd('/') + path).openConnection() as HttpURLConnection).run {
            assertEquals(url, 200, responseCode)
            assertTrue(url, "<h1>${path.removePrefix("/pages/")}</h1>" in inputStream.reader().readText())
        }
    }
}
