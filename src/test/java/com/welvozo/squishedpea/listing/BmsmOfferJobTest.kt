/*
 * Checks the buy-more-save-more badge on a product's detail and the offer screen it opens, using
 * search results reached from home without signing in. The first test opens a result with a click,
 * then checks the badge's header, the group id passed as a navigation argument, and the offer's
 * product list. The second test reaches the same screens by touching a result's name and the
 * badge, then opens a product from the offer's list. Every step waits with AppStart.idleUntil for
 * the state that the previous tap should produce.
 */
package com.welvozo.squishedpea.listing

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** From the app's start: a product's detail shows its buy-more-save-more offer, which opens the offer's products from the server. */
@RunWith(RobolectricTestRunner::class)
class BmsmOfferJobTest {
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
    fun detailOfferOpensTheOffersProducts() {
        // Without the trailing block, the search runs for a shopper who is not signed in.
        val (activity, list) = searchFromHome(server, "yogurt")
        assertTrue(AppStart.idleUntil { texts(list).contains("Greek Yogurt") })
        // Greek Yogurt is expected at adapter position 1; the check on the detail's name fails if
        // a different row opened.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.productName)?.text == "Greek Yogurt" })

        val badge = activity.findViewById<View>(R.id.bmsmButton)!!
        assertEquals(View.VISIBLE, badge.visibility)
        // The backslash keeps the dollar sign literal instead of starting a string template.
        assertEquals("Buy 2, save \$1.00", badge.findViewById<TextView>(R.id.tvPlpBmsmHeader)!!.text.toString())
        badge.performClick()

        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.bmsmDetailFragment })
        // The offer's group id reaches the offer screen as the bmsmPodGroupId argument of the
        // current back stack entry; the non-null assertions fail the test when there are no
        // arguments.
        assertEquals("701", nav.currentBackStackEntry!!.arguments!!.getString("bmsmPodGroupId"))
        assertEquals("Buy 2, save \$1.00", activity.findViewById<TextView>(R.id.tvBmsmDescription)!!.text.toString())
        // The offer's group on the server: the yogurt and the apples, and no other product.
        val products = activity.findViewById<RecyclerView>(R.id.rvBmsmProducts)!!
        // The list takes the room under the offer's header and scrolls: each row is read as a user scrolls to it.
        val rows = { AppStart.rowTexts(products, ::texts) }
        // containsAll ignores order, so the check passes whichever of the two rows comes first.
        assertTrue(AppStart.idleUntil { rows().containsAll(listOf("Greek Yogurt", "Gala Apples")) })
        // This runs once, straight after the wait above succeeds, so it reads the same loaded
        // rows.
        assertFalse(rows().contains("Whole Milk"))
    }

    /** On the offer's products, a row touched where its product's name shows opens that product's detail. */
    @Test
    fun anOffersRowOpensItsProduct() {
        val (activity, results) = searchFromHome(server, "yogurt")
        val nav = activity.getNavController()
        // The helper only looks at attached children, so a row scrolled out of view is not found;
        // it returns null for a null list or when no row matches.
        fun row(list: RecyclerView?, name: String) = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { texts(it).contains(name) } }
        assertTrue(AppStart.idleUntil { row(results, "Greek Yogurt") != null })
        // The touch lands on the row's name view after scrolledTo has brought it into view.
        AppStart.touch(AppStart.scrolledTo(row(results, "Greek Yogurt")!!.findViewById<View>(R.id.scanDisplayNameTextView)!!))
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.bmsmButton)?.isShown == true })
        AppStart.touch(AppStart.scrolledTo(activity.findViewById<View>(R.id.bmsmButton)!!))
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.bmsmDetailFragment })

        // A lambda is used because the offer's list only exists after navigation to the offer
        // screen.
        val products = { activity.findViewById<RecyclerView>(R.id.rvBmsmProducts) }
        assertTrue(AppStart.idleUntil { row(products(), "Gala Apples") != null })
        // The touch goes to the discountText view inside the apples row of the offer's list.
        AppStart.touch(AppStart.scrolledTo(row(products(), "Gala Apples")!!.findViewById<View>(R.id.discountText)!!))
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productDetailFragment })
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.productName)?.text == "Gala Apples" })
    }
}
