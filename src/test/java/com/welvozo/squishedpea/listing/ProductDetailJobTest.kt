package com.welvozo.squishedpea.listing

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

/** From the app's start: a search result opens the product's detail with the server's product. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailJobTest {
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
    fun resultOpensTheServersProductDetail() {
        val (activity, list) = searchFromHome(server, "milk")
        assertTrue(AppStart.idleUntil { texts(list).contains("Whole Milk") })
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so the wait
        // above must come first.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productDetailFragment })
        val milk = server.db.products.first { it.name == "Whole Milk" }
        // The detail destination gets the product through its "prodIdArg" argument, which must
        // hold the server's id.
        assertEquals(milk.id, nav.currentBackStackEntry!!.arguments!!.getString("prodIdArg"))
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.productName)?.text == "Whole Milk" })
        assertEquals(milk.size, activity.findViewById<TextView>(R.id.productSize)!!.text)
        assertEquals("$3.79", activity.findViewById<TextView>(R.id.productPrice)!!.text)
    }
}
