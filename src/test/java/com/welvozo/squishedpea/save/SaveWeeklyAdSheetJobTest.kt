package com.welvozo.squishedpea.save

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Address
import standin.server.StandInServer
import standin.server.User

/**
 * A delivery shopper's weekly ad tile on the savings tab opens the "See the big weekly ad" sheet above the bottom bar:
 * "Shop items on sale" opens the weekly ad, "Switch to pickup" the method choice, and the close icon takes it away.
 */
@RunWith(RobolectricTestRunner::class)
class SaveWeeklyAdSheetJobTest {
    private val server = StandInServer.start()
    private lateinit var activity: MainActivity

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    private val nav get() = activity.getNavController()
    private fun at(id: Int) = assertTrue("at ${nav.currentDestination?.displayName}", AppStart.idleUntil { nav.currentDestination?.id == id })

    /** [view] drawn whole in the window, above the bottom bar. */
    private fun wholeAboveTheBar(view: View): Boolean {
        val seen = Rect()
        val bar = IntArray(2).also { activity.findViewById<View>(R.id.bottomNav)!!.getLocationInWindow(it) }
        return view.isShown && view.height > 0 && view.getGlobalVisibleRect(seen) && seen.height() == view.height && seen.bottom <= bar[1]
    }

    /** The savings tab's weekly ad tile touched: the sheet's close icon, title and both buttons, shown whole above the bottom bar. */
    private fun openTheSheet(): List<TextView> {
        if (nav.currentDestination?.id != R.id.navigation_save) AppStart.touch(activity.findViewById(R.id.navigation_save)!!)
        at(R.id.navigation_save)
        val tiles = { activity.findViewById<RecyclerView>(R.id.weeklyAdRecycler) }
        assertTrue("weekly ad tile", AppStart.idleUntil { tiles()?.isShown == true && tiles()!!.childCount > 0 })
        AppStart.touch(tiles()!!.getChildAt(0))
        val texts = listOf(R.string.see_the_big_weekly_ad_title, R.string.onsale_include, R.string.switch_to_pickup).map(activity::getString)
        val sheet = { listOf(R.id.tvBottomsheetTitle, R.id.btnAllSales, R.id.tvBottomsheetSwitchToPickUpOrInstore).map { activity.findViewById<TextView>(it)!! } }
        val seen = { sheet().map { v -> "'${v.text}' at " + IntArray(2).also { v.getLocationInWindow(it) }.toList() } }
        assertTrue("sheet above the bar: ${seen()}", AppStart.settled(activity) {
            sheet().map { it.text.toString() } == texts && (sheet() + activity.findViewById<View>(R.id.btnBottomsheetClose)!!).all(::wholeAboveTheBar)
        })
        return sheet()
    }

    @Test
    fun deliveryShoppersWeeklyAdSheetOpensTheAdTheMethodsAndCloses() {
        val store = server.db.stores.single { it.serviceTypes == listOf("D") }
        val theo = User("U92", "theo@example.com", "Quill2032", "Theo", "Marsh", "theo@example.com", "207-555-0192", "44000000092", 0,
            store.id, Address(92, "9 Birch Rd", "", store.city, store.state, store.zip), mutableListOf(), mutableSetOf(), mutableListOf())
        synchronized(server.db) { server.db.users.add(theo) }
        activity = AppStart.launch(server)
        AppStart.signIn(activity, theo.login, theo.password)

        // "Shop items on sale": the weekly ad.
        AppStart.touch(openTheSheet()[1])
        at(R.id.storefrontFragment)
        activity.onBackPressedDispatcher.onBackPressed()

        // "Switch to pickup": the method choice.
        AppStart.touch(openTheSheet()[2])
        at(R.id.methodSelectorFragment)
        activity.onBackPressedDispatcher.onBackPressed()

        // The close icon: the sheet leaves the screen.
        openTheSheet()
        AppStart.touch(activity.findViewById(R.id.btnBottomsheetClose)!!)
        val sheet = listOf(R.id.btnBottomsheetClose, R.id.tvBottomsheetTitle, R.id.btnAllSales, R.id.tvBottomsheetSwitchToPickUpOrInstore)
        assertTrue("sheet closed", AppStart.settled(activity) { sheet.none { activity.findViewById<View>(it)!!.getGlobalVisibleRect(Rect()) } })
        assertEquals(R.id.navigation_save, nav.currentDestination!!.id)
    }
}
