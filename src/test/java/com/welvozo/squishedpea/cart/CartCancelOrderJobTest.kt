package com.welvozo.squishedpea.cart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.Line
import standin.server.Order
import standin.server.StandInServer

/**
 * A shopper changing her submitted order removes its last item from the cart: the cart asks to cancel
 * the order, and once confirmed (CartClickListener) the server cancels it.
 */
@RunWith(RobolectricTestRunner::class)
class CartCancelOrderJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }
    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun removingTheLastItemCancelsTheOrderOnceConfirmed() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        server.db.basketOf(pat).lines.add(Line("5001", 1))
        val order = Order("9003", "B9003", java.time.LocalDate.now().toString(), "SUBMITTED", "P", pat.storeId, null, listOf(Line("5001", 1)), 2.0)
        pat.orders.add(order)
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart

        // The cart is the submitted order being changed: its button updates the order.
        val checkout = { activity.findViewById<TextView>(R.id.btnCheckout)?.text?.toString() }
        val rv = { activity.findViewById<RecyclerView>(R.id.rvCartItems) }
        val row = { rv()?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
            .firstOrNull { it.findViewById<TextView>(R.id.cartListItemsTitle)?.text?.toString() == "Bananas" } }
        assertTrue("order being changed", AppStart.idleUntil { row() != null && checkout() == activity.getString(R.string.checkout_button_update_order) })

        // Swipe the last row left and tap Delete: the cancel confirmation asks first.
        val list = rv()!!
        val y = row()!!.let { it.top + it.height / 2f }
        gesture(list, list.width * 0.9f, list.width * 0.05f, y)
        idleFor(1000)
        draw(activity.window.decorView)
        tap(list, list.width * 0.75f, y)
        idleFor(500)
        assertTrue("confirmation", AppStart.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.confirmButton) != null })
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue("nothing cancelled before the answer", synchronized(server.db) { order.status == "SUBMITTED" })
        dialog.findViewById<View>(R.id.confirmButton)!!.performClick()

        assertTrue("server cancelled the order", AppStart.idleUntil { synchronized(server.db) { order.status == "CANCELLED" } })
        assertTrue("cart no longer an order being changed", AppStart.idleUntil { !dialog.isShowing && checkout() == activity.getString(R.string.checkout_button_checkout) })
    }

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun gesture(view: View, fromX: Float, toX: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        val send = { time: Long, action: Int, x: Float ->
            MotionEvent.obtain(down, time, action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
        }
        send(down, MotionEvent.ACTION_DOWN, fromX)
        for (step in 1..10) send(down + step * 16L, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10)
        send(down + 180, MotionEvent.ACTION_UP, toX)
    }

    private fun tap(view: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
        MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
    }

    private fun draw(view: View) =
        view.draw(Canvas(Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
}
