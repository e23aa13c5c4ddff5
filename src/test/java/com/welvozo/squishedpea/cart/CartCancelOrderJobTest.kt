package com.welvozo.squishedpea.cart

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.view.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.server.Line
import standin.server.Order
import standin.server.Slot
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
        val order = Order("9003", "B9003", java.time.LocalDate.now().toString(), "SUBMITTED", "P", pat.storeId, null, listOf(Line("5001", 1)), 2.0)
        val (activity, dialog) = askToRemoveTheLastItem(order)
        AppStart.touch(dialog.findViewById(R.id.confirmButton)!!)

        assertTrue("server cancelled the order", AppStart.idleUntil { synchronized(server.db) { order.status == "CANCELLED" } })
        val checkout = { activity.findViewById<TextView>(R.id.btnCheckout)?.text?.toString() }
        assertTrue("cart no longer an order being changed", AppStart.idleUntil { !dialog.isShowing && checkout() == activity.getString(R.string.checkout_button_checkout) })
    }

    /** An order whose slot's cutoff (six in the morning of its day) has passed can't be changed: the server keeps it and the app says so. */
    @Test
    fun anOrderPastItsCutoffIsNotCancelled() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val store = server.db.store(pat.storeId)!!
        val yesterday = Slot(1999, java.time.LocalDate.now().minusDays(1).toString(), "09:00", "10:00", "P", 0.0, 1).also { store.slots.add(it) }
        val order = Order("9003", "B9003", java.time.LocalDate.now().minusDays(2).toString(), "SUBMITTED", "P", store.id, yesterday.id, listOf(Line("5001", 1)), 2.0)
        val (activity, dialog) = askToRemoveTheLastItem(order)
        AppStart.touch(dialog.findViewById(R.id.confirmButton)!!)

        assertTrue("the server's answer shown", AppStart.idleUntil {
            activity.findViewById<TextView>(R.id.snackbarText)?.text?.toString() == "This order can no longer be cancelled"
        })
        assertTrue(synchronized(server.db) { order.status == "SUBMITTED" })
    }

    /** The question reads whole above its two buttons, each whole (drawn as on a phone); "No, don't cancel" keeps the order. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theQuestionReadsWholeAndNoKeepsTheOrder() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val order = Order("9004", "B9004", java.time.LocalDate.now().toString(), "SUBMITTED", "P", pat.storeId, null, listOf(Line("5001", 1)), 2.0)
        val (activity, dialog) = askToRemoveTheLastItem(order)
        val question = ArrayList<View>().also {
            dialog.window!!.decorView.findViewsWithText(it, activity.getString(R.string.cancel_order_confirmation_question), View.FIND_VIEWS_WITH_TEXT)
        }.single() as TextView
        listOf(question, dialog.findViewById<TextView>(R.id.cancelButton)!!, dialog.findViewById<TextView>(R.id.confirmButton)!!).forEach {
            assertTrue("${it.text} reads whole", readsWhole(it))
        }

        AppStart.touch(dialog.findViewById(R.id.cancelButton)!!)
        assertTrue("dialog closed", AppStart.idleUntil { !dialog.isShowing })
        assertTrue("order kept", synchronized(server.db) { order.status == "SUBMITTED" })
        assertEquals(activity.getString(R.string.checkout_button_update_order), activity.findViewById<TextView>(R.id.btnCheckout)!!.text.toString())
    }

    /** [view]'s text on one line, not cut, and the view all in its window. */
    private fun readsWhole(view: TextView): Boolean {
        val seen = Rect()
        val line = view.layout?.takeIf { it.lineCount == 1 && it.getEllipsisCount(0) == 0 } ?: return false
        return view.isShown && view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height &&
            line.getLineWidth(0) <= view.width - view.totalPaddingLeft - view.totalPaddingRight
    }

    /**
     * Gives pat [order] (of the one banana the basket holds) and, from the app's start, the cart tab: the order being
     * changed. Swipes its last row left and taps Delete: the cancel confirmation dialog, once drawn.
     */
    private fun askToRemoveTheLastItem(order: Order): Pair<MainActivity, Dialog> {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        server.db.basketOf(pat).lines.add(Line("5001", 1))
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
        return activity to dialog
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
