package com.welvozo.squishedpea.rewards

import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentGlobalWebviewBinding
import com.welvozo.squishedpea.rewards.view.adapter.LoyaltyOffersAdapter
import com.welvozo.squishedpea.utils.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import standin.server.StandInServer

/** From the app's start a signed-in user opens the rewards tab and sees the points the server holds for the card. */
@RunWith(RobolectricTestRunner::class)
class RewardsJobTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        // The server is stopped and its URL property cleared after each test, so the next one
        // starts from a new server.
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun rewardsTabShowsTheServersPoints() {
        val activity = AppStart.launch(server)
        val navController = activity.getNavController()
        // Sign-in begins only once the app has reached home.
        assertTrue(AppStart.idleUntil { navController.currentDestination?.id == R.id.navigation_home })
        AppStart.signIn(activity)

        activity.getBottomNavigationView().selectedItemId = R.id.navigation_fuel_rewards
        assertTrue(AppStart.idleUntil { navController.currentDestination?.id == R.id.rewards_fragment })

        val points = server.db.users.first { it.login == "pat@example.com" }.points
        fun shown() = activity.findViewById<TextView>(R.id.tvPointsExpireLineOne)?.takeIf { it.isShown }?.text?.toString()
        // The line must begin with the point count and a space: with 1234 points, "1234 points"
        // passes but "12345 points" does not.
        assertTrue("points line: " + shown(), AppStart.idleUntil { shown()?.startsWith("$points ") == true })

        // The rewards home (the tab's banner): its special offers' help opens its page of the shop's site, which the server serves.
        activity.findViewById<View>(R.id.ivRewardsBanner)!!.performClick()
        // A lambda, so each poll finds the view again once my rewards is built.
        val help = { activity.findViewById<TextView>(R.id.tvRewardsHelp) }
        // Shown, laid out and with text, so the click lands on a drawn link.
        assertTrue(AppStart.idleUntil { help()?.let { it.isShown && it.width > 0 && it.text.isNotBlank() } == true })
        help()!!.performClick()
        // Robolectric's WebView shadow records the URL the page was asked to load; nothing is
        // fetched through it.
        val page = { activity.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } }
        assertTrue("at ${navController.currentDestination}", AppStart.idleUntil { navController.currentDestination?.id == R.id.web_view_fragment && page() != null })
        assertEquals("https://shop.example/pages/special-offers", page())
        (URL("${server.baseUrl.trimEnd('/')}/pages/special-offers").openConnection() as HttpURLConnection).run {
            assertEquals(200, responseCode)
            assertTrue("<h1>special-offers</h1>" in inputStream.reader().readText())
        }
    }

    /**
     * The back key on the FAQ page (the tab's FAQ row, touched) goes back to the tab; once the page is left by its
     * toolbar, the back key still goes back on the screens after it (the banner's rewards home).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun backKeyLeavesTheFaqPageAndWorksAfterIt() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        // This test touches the tab's item view instead of setting the selected item.
        AppStart.touch(activity.findViewById(R.id.navigation_fuel_rewards)!!)
        // Fails with the current destination in its message if the wait gives up.
        fun at(id: Int) = assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == id })
        fun openFaq() {
            at(R.id.rewards_fragment)
            AppStart.touch(AppStart.scrolledTo(activity.findViewById(R.id.clFaq)!!))
            at(R.id.web_view_fragment)
        }
        openFaq()
        // The back key from the FAQ page must return to the tab; the second openFaq checks that,
        // since it starts by waiting for the tab.
        activity.onBackPressedDispatcher.onBackPressed()
        openFaq()
        // The toolbar is reached through the binding of the web view's parent view.
        val toolbar = FragmentGlobalWebviewBinding.bind(activity.findViewById<View>(R.id.webView)!!.parent as View).toolbar.toolbar
        // The toolbar's navigation button is the ImageButton among its children.
        AppStart.touch((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        at(R.id.rewards_fragment)
        AppStart.touch(activity.findViewById(R.id.ivRewardsBanner)!!)
        // Only leaving the tab is awaited; the back key after it must still return there.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id != R.id.rewards_fragment })
        activity.onBackPressedDispatcher.onBackPressed()
        at(R.id.rewards_fragment)
    }

    /** The tab's View All of its bonus offers (`act_rewards_to_bonus_offers`) opens the list of all the card's bonus offers. */
    @Test
    fun viewAllListsTheCardsBonusOffers() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_fuel_rewards
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.rewards_fragment })
        // The tab's bonus list must hold three offers before View all is used.
        assertTrue(AppStart.idleUntil { activity.findViewById<RecyclerView>(R.id.bonusOffersRecyclerView)?.adapter?.itemCount == 3 })

        activity.findViewById<TextView>(R.id.tvViewAllButton)!!.performClick()
        assertTrue("list: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.viewAllBonusOffersFragment })
        // The activity's primary navigation fragment is the nav host; its own primary one is the
        // list screen.
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        val offers = { (list.adapter as LoyaltyOffersAdapter).currentList.map { it.title } }
        assertTrue("offers: ${offers()}", AppStart.idleUntil { offers().size == 3 && list.childCount > 0 })
        // The list keeps the server's order of offers, read while holding the db's lock.
        assertEquals(synchronized(server.db) { server.db.offers.map { it.title } }, offers())
        assertEquals(offers()[0], list.getChildAt(0).findViewById<TextView>(R.id.activatedTileTitle)!!.text.toString())
        // Its use-by date is the offer's own last day.
        val useBy = DateTimeFormatter.convertSpecialOfferDate(synchronized(server.db) { server.db.offers[0].endDate })
        assertEquals(activity.getString(R.string.activated_tile_use_by_title, useBy),
            list.getChildAt(0).findViewById<TextView>(R.id.txtActivatedTileUseDateUseBy)!!.text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.tvBonusDescription)!!.text.contains("3"))
    }

    /** A bonus offer row, on the tab's Earn more points and on its View all list, opens that offer's details, as my rewards' rows do. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aBonusOfferRowOpensItsDetails() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        AppStart.touch(activity.findViewById(R.id.navigation_fuel_rewards)!!)
        // Titles in server order: the first is opened from the tab, the second from the View all
        // list.
        val titles = synchronized(server.db) { server.db.offers.map { it.title } }
        // Finds the row by title among the list's attached children, touches it and waits for the
        // details screen to show that same title.
        fun openRow(list: () -> RecyclerView?, title: String) {
            val row = { list()?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.activatedTileTitle) }
                .firstOrNull { it?.text?.toString() == title } } }
            assertTrue("row $title", AppStart.idleUntil { row()?.isShown == true })
            AppStart.touch(AppStart.scrolledTo(row()!!))   // at its title
            assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.specialOfferDetailsFragment &&
                activity.findViewById<TextView>(R.id.offerTitle)?.text?.toString() == title })
        }
        openRow({ activity.findViewById(R.id.bonusOffersRecyclerView) }, titles[0])
        activity.onBackPressedDispatcher.onBackPressed()
        // Back on the tab, View all must be visible again before it is touched.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.rewards_fragment && activity.findViewById<View>(R.id.tvViewAllButton)?.isShown == true })
        // On this small screen the button can lie below the edge, so it is scrolled to first.
        AppStart.touch(AppStart.scrolledTo(activity.findViewById(R.id.tvViewAllButton)!!))
        assertTrue("list: ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.viewAllBonusOffersFragment })
        openRow({ activity.findViewById(R.id.recyclerView) }, titles[1])
    }
}
