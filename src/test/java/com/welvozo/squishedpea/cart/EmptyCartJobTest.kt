package com.welvozo.squishedpea.cart

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import standin.server.Line
import standin.server.StandInServer

/** The cart's menu, Empty cart: Cancel keeps cart and basket; Empty cart empties both, the screen at once. */
@RunWith(RobolectricTestRunner::class)
class EmptyCartJobTest {
    private val server = StandInServer.start()

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun emptyCartEmptiesTheCartOnScreenAndCancelKeepsIt() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val basket = synchronized(server.db) { server.db.basketOf(pat).also { it.lines.addAll(listOf(Line("5002", 2), Line("5005", 1))) } }
        val lines = { synchronized(server.db) { basket.lines.map { it.productId to it.quantity } } }
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        AppStart.touch(activity.findViewById(R.id.navigation_cart)!!)

        val titles = {
            activity.findViewById<RecyclerView>(R.id.rvCartItems)?.takeIf { it.isShown }?.let { list ->
                (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.cartListItemsTitle)?.text?.toString() }
            }.orEmpty()
        }
        assertTrue("the cart's rows: ${titles()}", AppStart.idleUntil { titles() == listOf("Gala Apples", "Sourdough Bread") })

        /** The menu's Empty cart, then the dialog's button [button] touched. */
        fun emptyCartDialog(button: Int) {
            // The menu's Empty cart is off while the cart is being read: the menu is touched again until it is on.
            val item = {
                AppStart.touch(activity.findViewById(R.id.btnCartMenu)!!)
                shadowOf(Looper.getMainLooper()).idle()
                ShadowPopupMenu.getLatestPopupMenu()!!.menu.findItem(R.id.clearCart)!!
            }
            assertTrue("Empty cart on", AppStart.idleUntil { item().isEnabled })
            val menu = ShadowPopupMenu.getLatestPopupMenu()!!
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.clearCart))
            val dialog = ShadowDialog.getLatestDialog()!!
            assertTrue(AppStart.idleUntil { dialog.findViewById<View>(button)?.let { it.isShown && it.height > 0 } == true })
            AppStart.touch(dialog.findViewById(button)!!)
            assertTrue(AppStart.idleUntil { !dialog.isShowing })
        }

        // Cancel: the cart and the basket stay as they were.
        emptyCartDialog(R.id.cancelButton)
        AppStart.idleUntil(1_500) { false }
        assertEquals(listOf("Gala Apples", "Sourdough Bread"), titles())
        assertEquals(listOf("5002" to 2, "5005" to 1), lines())

        // Empty cart: the basket is emptied, and the cart, still on screen, reads as empty.
        emptyCartDialog(R.id.emptyCartButton)
        assertTrue("basket emptied", AppStart.idleUntil { lines().isEmpty() })
        val empty = activity.getString(R.string.common_empty_cart_details_subtitle)
        assertTrue("the cart reads empty: ${titles()}", AppStart.idleUntil {
            activity.findViewById<TextView>(R.id.tvEmptyCartSubtitle)?.let { it.isShown && it.text.toString() == empty } == true && titles().isEmpty()
        })
        assertEquals(R.id.navigation_cart, activity.getNavController().currentDestination!!.id)
    }
}
