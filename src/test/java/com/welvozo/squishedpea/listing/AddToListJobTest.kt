package com.welvozo.squishedpea.listing

import android.widget.ImageView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ShoppingList
import standin.server.StandInServer

/** From the app's start a signed-in shopper puts a search result on the shopping list and takes it off again: the server's list follows. */
@RunWith(RobolectricTestRunner::class)
class AddToListJobTest {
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
    fun resultsListButtonAddsToAndRemovesFromTheServersList() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val list = ShoppingList("L1")
        pat.lists.add(list)
        val milk = server.db.products.first { it.name == "Whole Milk" }
        val (_, results) = searchFromHome(server, "milk") { AppStart.signIn(it) }
        assertTrue(AppStart.idleUntil { texts(results).contains("Whole Milk") })

        val button = { results.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.addToListImageButton)!! }
        val shows = { icon: Int -> shadowOf(button().drawable).createdFromResId == icon }
        assertTrue(AppStart.idleUntil { shows(R.drawable.ic_list_heart_default) })
        button().performClick()
        assertTrue(AppStart.idleUntil { list.productIds == listOf(milk.id) })
        // The button shows the product on the list once the server has answered; a second tap takes it off.
        assertTrue(AppStart.idleUntil { shows(R.drawable.ic_list_heart_filed) })
        button().performClick()
        assertTrue(AppStart.idleUntil { list.productIds.isEmpty() })
        assertTrue(AppStart.idleUntil { shows(R.drawable.ic_list_heart_default) })
    }
}
