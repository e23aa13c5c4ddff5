package com.welvozo.squishedpea.deli

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/**
 * From the app's start: a deli order placed ahead (home's deli tile, a store, a time, two products) is changed
 * on the update-order screen: a row swiped left shows Delete, whose tap takes the product out of the order on
 * the server; the action button goes back to the deli store choice (which goes on to the pickup time).
 */
@RunWith(RobolectricTestRunner::class)
class DeliUpdateOrderJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    private fun touch(view: View, action: Int, x: Float, y: Float, downTime: Long, time: Long) {
        val event = MotionEvent.obtain(downTime, time, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun aSwipedRowsDeleteTakesTheProductOutOfThePlacedDeliOrder() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        val store = server.db.stores.first { it.zip == "04101" }
        val (deli, deliNav) = openDeliSearchAt(activity, store)
        // Two turkey products, and the order is placed.
        deli.findViewById<EditText>(R.id.deliSearchEditText)!!.run {
            setText("turkey")
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        assertTrue(AppStart.idleUntil { (deli.findViewById<RecyclerView>(R.id.rvDeliProducts)?.childCount ?: 0) >= 2 })
        val products = deli.findViewById<RecyclerView>(R.id.rvDeliProducts)!!
        products.getChildAt(0).findViewById<View>(R.id.btnDeliProductAdd)!!.performClick()
        products.getChildAt(1).findViewById<View>(R.id.btnDeliProductAdd)!!.performClick()
        deli.findViewById<View>(R.id.btnDeliCart)!!.performClick()
        assertTrue(AppStart.idleUntil { deli.findViewById<RecyclerView>(R.id.rvCartItems)?.childCount == 2 })
        deli.findViewById<View>(R.id.btnPlaceOrder)!!.performClick()
        assertTrue(AppStart.idleUntil { deliNav.currentDestination?.id == R.id.deliOrderConfirmationFragment })
        val order = server.db.deliOrders.single()

        // The update-order screen (no screen of the tree opens it: its destination) lists the order's rows.
        deliNav.navigate(R.id.deliUpdateOrderFragment)
        assertTrue(AppStart.idleUntil { deli.findViewById<RecyclerView>(R.id.rvOrderItems)?.childCount == 2 })
        val rows = deli.findViewById<RecyclerView>(R.id.rvOrderItems)!!
        val names = (0 until 2).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvDeliCartItemName)!!.text.toString() }
        val removed = server.db.products.first { it.name == names[0] }

        // The first row swiped left (the list drawn as each frame of the gesture is), its Delete button tapped.
        val row = rows.getChildAt(0)
        val y = row.top + row.height / 2f
        val frame = Canvas(Bitmap.createBitmap(rows.width, rows.height, Bitmap.Config.ARGB_8888))
        val start = SystemClock.uptimeMillis()
        touch(rows, MotionEvent.ACTION_DOWN, rows.width - 5f, y, start, start)
        for (step in 1..10) {
            touch(rows, MotionEvent.ACTION_MOVE, rows.width - 5f - step * rows.width / 10f, y, start, start + step * 10)
            rows.draw(frame)
        }
        touch(rows, MotionEvent.ACTION_UP, 0f, y, start, start + 110)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        rows.draw(frame)
        val tapAt = SystemClock.uptimeMillis()
        touch(rows, MotionEvent.ACTION_DOWN, rows.width - row.height / 2f, y, tapAt, tapAt)
        touch(rows, MotionEvent.ACTION_UP, rows.width - row.height / 2f, y, tapAt, tapAt + 50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // The server's order keeps the other product only, and so does the screen.
        assertTrue(AppStart.idleUntil { order.items.size == 1 && rows.adapter?.itemCount == 1 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the row's removal animation
        assertEquals(1, rows.childCount)
        assertTrue(order.items.none { it.productId == removed.id })
        assertEquals(names[1], rows.getChildAt(0).findViewById<TextView>(R.id.tvDeliCartItemName)!!.text.toString())

        // The action button goes back to the deli store choice, which goes on to the pickup time as a store is kept.
        deli.findViewById<View>(R.id.actionButton)!!.performClick()
        assertTrue(AppStart.idleUntil { deliNav.currentDestination?.id == R.id.deliTimeSlotSelectorFragment })
    }
}
