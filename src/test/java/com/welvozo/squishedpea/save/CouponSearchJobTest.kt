/*
 * Robolectric tests for the all-coupons list, run against a server started per test. allCoupons
 * launches the app, goes home, then to the savings tab's View all, and waits until exactly coupons
 * C1 and C2 are listed. Each test then works the filter screen (brand checkboxes, a sort option,
 * Apply), the search screen (text plus an Enter key) or the no-result panel. The outcome is read
 * back through rows, which collects the visible description texts of the list. waitFor turns each
 * idleUntil poll into an assertion, so a condition that never holds fails the test with its label.
 */
package com.welvozo.squishedpea.save

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/** From the savings tab's "view all" the user sees all coupons, sorts and filters them by brand, then searches them (a search without a match clears). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CouponSearchJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    /**
     * Walks the view tree depth-first in child order and keeps the text of shown TextViews with
     * the given id; hidden views drop out, and a null group matches neither branch and yields an
     * empty list.
     */
    private fun rows(group: View?, id: Int): List<String> = when {
        group is TextView && group.id == id && group.isShown -> listOf(group.text.toString())
        group is ViewGroup -> (0 until group.childCount).flatMap { rows(group.getChildAt(it), id) }
        else -> emptyList()
    }

    /**
     * Polls through AppStart.idleUntil until cond holds; a false result fails with what as the
     * message.
     */
    private fun waitFor(what: String, cond: () -> Boolean) = assertTrue(what, AppStart.idleUntil(done = cond))

    /**
     * Keeps the server's order; the tests destructure the result into two values, which throws if
     * fewer than two match.
     */
    private fun coupons() = server.db.coupons.filter { it.id == "C1" || it.id == "C2" }

    /** Launched, the savings tab's View all touched: the all-coupons list shows both coupons. */
    private fun allCoupons(): MainActivity {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        waitFor("home") { nav.currentDestination?.id == R.id.navigation_home }
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_save
        waitFor("view all") { activity.findViewById<View>(R.id.tvViewAll)?.isShown == true }
        activity.findViewById<View>(R.id.tvViewAll)!!.performClick()
        // Exact equality: any other coupon with a visible description, or the two in another
        // order, keeps this waiting.
        waitFor("all coupons") { rows(activity.findViewById(R.id.recyclerView), R.id.descriptionText) == coupons().map { it.description } }
        return activity
    }

    /**
     * Reaches the current screen as the last child fragment of the activity's first fragment;
     * yields null while that screen's view or facet list is missing, so callers poll it.
     */
    private fun facets(activity: MainActivity) =
        activity.supportFragmentManager.fragments[0].childFragmentManager.fragments.last().view?.findViewById<ViewGroup>(R.id.rvFacets)

    @Test
    fun browseSortFilterAndSearchCoupons() {
        val activity = allCoupons()
        val nav = activity.getNavController()
        val (dairy, bread) = coupons()
        fun listed() = rows(activity.findViewById(R.id.recyclerView), R.id.descriptionText)

        // Sort and filter: both brands, the biggest saving first.
        activity.findViewById<View>(R.id.peapodSearchBar)!!.findViewById<View>(R.id.filterButton)!!.performClick()
        waitFor("filter") { nav.currentDestination?.id == R.id.fragment_filter }
        // At least two facet rows must be laid out before the brand rows are picked from them.
        waitFor("facets") { (facets(activity)?.childCount ?: 0) >= 2 }
        val f = facets(activity)!!
        (0 until f.childCount).map { f.getChildAt(it) }
            .filter { rows(it, R.id.txtFacetsName).any { n -> n.contains(dairy.name) || n.contains(bread.name) } }
            .forEach { it.findViewById<View>(R.id.cbFilter)!!.performClick() }
        // The sort option and Apply sit outside the facet list, so they are found from the root
        // view.
        f.rootView.findViewById<View>(R.id.rbValue)!!.performClick()
        f.rootView.findViewById<View>(R.id.applyButton)!!.performClick()
        // The expected order puts bread before dairy, the reverse of the server order checked in
        // allCoupons.
        waitFor("sorted") { listed() == listOf(bread.description, dairy.description) }

        // Search: the search bar opens the search screen; the typed term comes back to the list.
        activity.findViewById<View>(R.id.peapodSearchBar)!!.findViewById<View>(R.id.container)!!.performClick()
        waitFor("search") { nav.currentDestination?.id == R.id.fragment_search_input }
        val input = activity.findViewById<View>(R.id.searchBar)!!.findViewById<EditText>(R.id.searchEditText)!!
        input.setText("milk")
        // Only the key-down Enter event is sent; it alone has to submit the term.
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        waitFor("searched") { listed() == listOf(dairy.description) }
        // After the search the navigation returns to the coupon list instead of staying on the
        // search screen.
        assertEquals(R.id.couponListFragment, nav.currentDestination!!.id)

        // A search that matches nothing: the no-result panel says so, and its clear button lists all coupons again.
        activity.findViewById<View>(R.id.peapodSearchBar)!!.findViewById<View>(R.id.container)!!.performClick()
        waitFor("search") { nav.currentDestination?.id == R.id.fragment_search_input }
        activity.findViewById<View>(R.id.searchBar)!!.findViewById<EditText>(R.id.searchEditText)!!
            .run { setText("caviar"); dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)) }
        fun noResult() = activity.findViewById<View>(R.id.peapodNoResultView)
        // Destination, panel and empty list are checked together, so the list left over from the
        // earlier search cannot satisfy it.
        waitFor("no result") { nav.currentDestination?.id == R.id.couponListFragment && noResult()?.isShown == true && listed().isEmpty() }
        // Exactly one shown title inside the panel, holding the no-match string.
        assertEquals(listOf(activity.getString(R.string.no_matching_coupons)), rows(noResult(), R.id.title))
        noResult()!!.findViewById<View>(R.id.btn_coupon_clear_search)!!.run { assertTrue(isShown); performClick() }
        // isShown == false rather than a null check: the panel must still exist, only hidden, and
        // both coupons return in server order.
        waitFor("cleared") { listed() == listOf(dairy.description, bread.description) && noResult()?.isShown == false }
    }

    /** The filter reopened shows the applied brands checked; unchecking one and applying lists the other brand alone. */
    @Test
    fun aBrandUncheckedInTheReopenedFilterIsDropped() {
        val activity = allCoupons()
        val nav = activity.getNavController()
        val (dairy, bread) = coupons()
        fun listed() = rows(activity.findViewById(R.id.recyclerView), R.id.descriptionText)
        // Opens the filter and returns its facet list once at least two rows are laid out.
        fun openFilter(): ViewGroup {
            activity.findViewById<View>(R.id.peapodSearchBar)!!.findViewById<View>(R.id.filterButton)!!.performClick()
            waitFor("filter") { nav.currentDestination?.id == R.id.fragment_filter }
            waitFor("facets") { (facets(activity)?.childCount ?: 0) >= 2 }
            return facets(activity)!!
        }
        // first throws when no row names the brand; the row's checkbox is returned so its checked
        // state can be polled.
        fun facetOf(f: ViewGroup, name: String) = (0 until f.childCount).map { f.getChildAt(it) }
            .first { rows(it, R.id.txtFacetsName).any { n -> n.contains(name) } }.findViewById<CompoundButton>(R.id.cbFilter)!!

        // Both brands applied.
        openFilter().let { f ->
            listOf(dairy.name, bread.name).forEach { AppStart.touch(facetOf(f, it)); waitFor("$it checked") { facetOf(f, it).isChecked } }
            f.rootView.findViewById<View>(R.id.applyButton)!!.performClick()
        }
        waitFor("both brands") { nav.currentDestination?.id == R.id.couponListFragment && listed() == listOf(dairy.description, bread.description) }

        // Reopened, the filter has both checked; the dairy brand unchecked and applied leaves the bread coupon alone.
        openFilter().let { f ->
            waitFor("checked") { facetOf(f, dairy.name).isChecked && facetOf(f, bread.name).isChecked }
            AppStart.touch(facetOf(f, dairy.name))
            waitFor("dairy unchecked") { !facetOf(f, dairy.name).isChecked }
            f.rootView.findViewById<View>(R.id.applyButton)!!.performClick()
        }
        // The poll's result is not asserted; the assertEquals below checks the list as it stands
        // and shows it on failure.
        AppStart.idleUntil { nav.currentDestination?.id == R.id.couponListFragment && listed() == listOf(bread.description) }
        assertEquals(listOf(bread.description), listed())
    }

    /**
     * A search without a match shows the no-result panel; the next searches find coupons and hide it. The search screen
     * lists the words searched; a tap on one searches it again.
     */
    @Test
    fun aRecentSearchOnTheSearchScreenSearchesItAgain() {
        val activity = allCoupons()
        val nav = activity.getNavController()
        val (dairy, bread) = coupons()
        fun listed() = rows(activity.findViewById(R.id.recyclerView), R.id.descriptionText)
        fun search(): EditText {
            activity.findViewById<View>(R.id.peapodSearchBar)!!.findViewById<View>(R.id.container)!!.performClick()
            waitFor("search") { nav.currentDestination?.id == R.id.fragment_search_input }
            return activity.findViewById<View>(R.id.searchBar)!!.findViewById<EditText>(R.id.searchEditText)!!
        }
        fun noResult() = activity.findViewById<View>(R.id.peapodNoResultView)
        // The failed search first puts the no-result panel up, so each later search must take it
        // down.
        search().run { setText("caviar"); dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)) }
        waitFor("no result") { nav.currentDestination?.id == R.id.couponListFragment && noResult()?.isShown == true && listed().isEmpty() }
        // Each word is paired with the one coupon it must list alone.
        for ((word, found) in listOf("milk" to dairy, "bread" to bread)) {
            search().run { setText(word); dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)) }
            waitFor("searched $word") { listed() == listOf(found.description) }
            waitFor("no-result panel hidden after $word") { noResult()?.isShown == false }
        }

        // The search screen lists the words searched (`CouponSearchObserver` 0); a tap on one searches it again (4).
        search()
        // Read after search() has opened the search screen, where the history list lives.
        val history = activity.findViewById<RecyclerView>(R.id.searchHistoryList)!!
        // Matches a row whose TextView texts include the word exactly, not as a substring.
        fun word(w: String) = (0 until history.childCount).map { history.getChildAt(it) }.firstOrNull { texts(it).contains(w) }
        waitFor("recent searches") { history.isShown && word("milk") != null && word("bread") != null }
        // Clicking the stored word goes back to the list with the dairy coupon alone, without
        // typing.
        word("milk")!!.performClick()
        waitFor("searched again") { nav.currentDestination?.id == R.id.couponListFragment && listed() == listOf(dairy.description) }
    }

    /**
     * Unlike rows, collects every TextView's text, shown or not, whatever its id.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
