package com.welvozo.squishedpea.orderstatus

import androidx.recyclerview.widget.RecyclerView
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.utils.DeeplinkConstant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Line
import standin.server.Order
import standin.server.StandInServer

/**
 * A signed-in user whose pickup order the store is picking opens current orders: the app makes the user a
 * chat user on the server, connects the chat SDK with the server's session token and asks it for the
 * order's channel, which the server names.
 */
@RunWith(RobolectricTestRunner::class)
class OrderChatJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After
    fun tearDown() {
        AppStart.stop(server)
        SendBird.disconnect(null)
        GroupChannel.requestedUrls.clear()
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun pickingOrderConnectsTheOrderChat() {
        val activity = AppStart.launch(server)
        assertTrue(AppStart.idleUntil { activity.getNavController().currentDestination?.id == R.id.navigation_home })
        AppStart.signIn(activity)
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val store = server.db.stores.first()
        val order = Order("9003", "B9003", java.time.LocalDate.now().toString(), "SUBMITTED", "P", store.id, store.slots.first().id,
            listOf(Line(server.db.products.first().id, 1)), 6.0)
        order.progress = "PICKUP_PICKING_IN_PROGRESS"
        pat.orders.add(order)

        // Current orders, by home's "view all orders" link, loads the orders again.
        activity.getNavController().navigate(DeeplinkConstant.allOrderStatusUri())
        assertTrue(AppStart.idleUntil { (activity.findViewById<RecyclerView>(R.id.currentOrdersList)?.childCount ?: 0) > 0 })

        val channelUrl = "${server.baseUrl}/chat/9003"
        assertTrue("the chat channel asked for", AppStart.idleUntil { GroupChannel.requestedUrls.contains(channelUrl) })
        assertTrue("the chat connected", AppStart.idleUntil { SendBird.currentUser != null })
        assertEquals(pat.userId, SendBird.currentUser!!.userId)
        assertEquals("chat-${pat.userId}", SendBird.accessToken)
        assertTrue("a chat user on the server", "CHAT_USER" in pat.preferences)
    }
}
