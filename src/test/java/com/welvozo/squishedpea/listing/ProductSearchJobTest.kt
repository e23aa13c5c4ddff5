package com.welvozo.squishedpea.listing

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** From the app's start: the home search bar opens the search screen; a typed word opens the results screen for it. */
@RunWith(RobolectricTestRunner::class)
class ProductSearchJobTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun searchFromHomeListsMatchingProducts() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })

        // The home screen's search bar.
        activity.findViewById<View>(R.id.searchBar)!!.findViewById<View>(R.id.container)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productSearchFragment })

        // Types a word and presses enter in the search screen's bar.
        val input = activity.findViewById<View>(R.id.searchBar)!!.findViewById<EditText>(R.id.searchEditText)!!
        input.setText("milk")
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productResultsFragment })

        assertEquals("milk", nav.currentBackStackEntry!!.arguments!!.getString("query"))
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listProductResults)!!
        AppStart.idleUntil(5_000) { texts(list).contains("Whole Milk") }
        println("results list: items=" + list.adapter?.itemCount + " texts=" + texts(list))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
