package com.welvozo.squishedpea.listing

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** From the app's start: a word typed in the home search bar lists the server's matching products; no match shows the no-results message. */
@RunWith(RobolectricTestRunner::class)
class ProductSearchJobTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun searchFromHomeListsMatchingProducts() {
        val (activity, list) = searchFromHome(server, "milk")
        assertEquals("milk", activity.getNavController().currentBackStackEntry!!.arguments!!.getString("query"))
        // The server's products that match the word, with their count, and no other product.
        assertTrue(AppStart.idleUntil { texts(list).contains("Whole Milk") })
        assertTrue(texts(list).contains("Results: 1"))
        assertFalse(texts(list).contains("Sourdough Bread"))
    }

    /** The search bar's listener (`ProductSearchCallbacks` 1): two typed letters list the server's suggestions; emptied, the recent items come back. */
    @Test
    fun typedLettersShowSuggestionsAndEmptiedTextTheRecentItems() {
        val activity = openSearch(server)
        val input = activity.findViewById<View>(R.id.searchBar)!!.findViewById<EditText>(R.id.searchEditText)!!
        val suggestions = activity.findViewById<RecyclerView>(R.id.lvSearchList)!!
        input.setText("mi")
        assertTrue(AppStart.idleUntil { suggestions.visibility == View.VISIBLE && texts(suggestions).contains("whole milk") })
        input.setText("")
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.lyRecentItem)!!.visibility == View.VISIBLE })
        assertEquals(View.GONE, suggestions.visibility)
    }

    /** The back key on the search screen (`ProductSearchCallbacks` 0) goes back home. */
    @Test
    fun backKeyLeavesTheSearch() {
        val activity = openSearch(server)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.idleUntil { activity.getNavController().currentDestination?.id == R.id.navigation_home })
    }

    /** The search bar's back icon (`ProductListingIntent.NavigateUp`), touched where it is drawn, leaves the search as the back key does. */
    @Test
    fun backIconLeavesTheSearch() {
        val activity = openSearch(server)
        AppStart.touch(activity.findViewById<View>(R.id.searchBar)!!.findViewById(R.id.backButton)!!)
        assertTrue(AppStart.idleUntil { activity.getNavController().currentDestination?.id == R.id.navigation_home })
    }

    @Test
    fun searchWithoutMatchesShowsNoResultsMessage() {
        val (activity, list) = searchFromHome(server, "zebra")
        assertTrue(AppStart.idleUntil { texts(list).contains("No results for \"zebra\"") })
        assertEquals(R.id.productResultsFragment, activity.getNavController().currentDestination?.id)
        // The answer came: the progress bar gives way to the list.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.prismSearchProgressbar)!!.visibility)
    }
}

/** The texts shown in [view] and its children. */
internal fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** From the app's start: the home search bar's tap opens the search screen. */
internal fun openSearch(server: StandInServer, atHome: (MainActivity) -> Unit = {}): MainActivity {
    val activity = AppStart.launch(server)
    atHome(activity)
    activity.findViewById<View>(R.id.searchBar)!!.findViewById<View>(R.id.container)!!.performClick()
    assertTrue(AppStart.idleUntil { activity.getNavController().currentDestination?.id == R.id.productSearchFragment })
    return activity
}

/** From the app's start ([atHome] runs on home): the home search bar, the typed [word] and enter, up to the results list. */
internal fun searchFromHome(server: StandInServer, word: String, atHome: (MainActivity) -> Unit = {}): Pair<MainActivity, RecyclerView> {
    val activity = openSearch(server, atHome)
    val nav = activity.getNavController()
    val input = activity.findViewById<View>(R.id.searchBar)!!.findViewById<EditText>(R.id.searchEditText)!!
    input.setText(word)
    input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productResultsFragment })
    return activity to activity.findViewById(R.id.listProductResults)!!
}
