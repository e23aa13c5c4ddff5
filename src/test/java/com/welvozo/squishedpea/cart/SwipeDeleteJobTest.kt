/*
 * Drives a left swipe on a cart row with hand-built MotionEvents and checks the delete-and-undo
 * round trip against the server basket. It swipes the Bananas row and runs the main looper. It
 * then draws the decor view into a bitmap, taps the area the swipe uncovered, and waits for 5001
 * to leave the basket and its row to disappear while Greek Yogurt stays. Undo on the snackbar must
 * restore the line at quantity 2. gesture, tap and draw produce the input and the drawing, and
 * idleFor advances the main looper's clock.
 */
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.Line
import standin.server.StandInServer

/** In the cart, an item row swiped left shows Delete; its tap takes the item out of the server's basket and offers Undo, which puts it back. */
@RunWith(RobolectricTestRunner::class)
class SwipeDeleteJobTest {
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
    fun swipeDeletesAndUndoPutsBack() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val basket = server.db.basketOf(pat)
        basket.lines.addAll(listOf(Line("5001", 2), Line("5004", 1)))
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart

        val rv = { activity.findViewById<RecyclerView>(R.id.rvCartItems) }
        val row = { name: String ->
            rv()?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
                .firstOrNull { it.findViewById<TextView>(R.id.cartListItemsTitle)?.text?.toString() == name }
        }
        assertTrue("rows", AppStart.idleUntil { row("Bananas") != null && row("Greek Yogurt") != null })

        // Swipe the Bananas row to the left; the screen is drawn, which lays the Delete button under it.
        val bananas = row("Bananas")!!
        // top is relative to the RecyclerView, which is also where the events are dispatched, so y
        // is the row's vertical middle in the list's own coordinates.
        val y = bananas.top + bananas.height / 2f
        val list = rv()!!
        // The swipe runs from 90% to 5% of the list's width: on a 1000 px list that is x 900 down
        // to x 50, a leftward drag of 850 px.
        gesture(list, list.width * 0.9f, list.width * 0.05f, y)
        // One second of looper time lets the swipe settle before the screen is drawn.
        idleFor(1000)
        draw(activity.window.decorView)
        // The tap lands at 75% of the width on the same row, inside the area the swipe left
        // uncovered.
        tap(list, list.width * 0.75f, y)
        idleFor(500)

        assertTrue("server removal", AppStart.idleUntil { basket.lines.none { it.productId == "5001" } })
        assertTrue("row gone", AppStart.idleUntil { row("Bananas") == null && row("Greek Yogurt") != null })
        val message = activity.findViewById<TextView>(R.id.tvSnackbarMessage)
        assertEquals("Bananas removed from your cart", message?.text?.toString())

        // Undo: the item is back in the server's basket at its quantity, and in the list.
        activity.findViewById<View>(R.id.tvSnackbarUndo)!!.performClick()
        idleFor(1000)
        assertTrue("server has it again", AppStart.idleUntil { basket.lines.firstOrNull { it.productId == "5001" }?.quantity == 2 })
        assertTrue("row back", AppStart.idleUntil { row("Bananas") != null })
    }

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** A finger put down at [fromX] and moved to [toX] along [y], then lifted. */
    private fun gesture(view: View, fromX: Float, toX: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        val send = { time: Long, action: Int, x: Float ->
            val event = MotionEvent.obtain(down, time, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        send(down, MotionEvent.ACTION_DOWN, fromX)
        // Ten moves are sent 16 ms apart, each covering a tenth of the way. With fromX 900 and toX
        // 50, step 3 sends x = 900 - 850 × 3 / 10 = 645 at down + 48 ms.
        for (step in 1..10) send(down + step * 16L, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10)
        // The lift at 180 ms comes after the last move at 160 ms, so the event times keep rising.
        send(down + 180, MotionEvent.ACTION_UP, toX)
    }

    private fun tap(view: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        // The up comes 50 ms after the down at the same point with no move in between, so the pair
        // forms a tap rather than a drag.
        MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
        MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
    }

    private fun draw(view: View) {
        // coerceAtLeast(1) keeps createBitmap from receiving a zero width or height, which it
        // rejects, when the view has not been laid out yet.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
    }
}
