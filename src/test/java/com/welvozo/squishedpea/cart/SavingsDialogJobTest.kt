package com.welvozo.squishedpea.cart

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.cart.view.SavingsDialogFragment
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Line
import standin.server.StandInServer

/**
 * The cart's savings dialog shows the server's savings of the basket (savingsDetails): the total, the weekly ad
 * and the clipped coupons, each with its lines; "view your cart" closes it on the cart.
 */
@RunWith(RobolectricTestRunner::class)
class SavingsDialogJobTest {
    private val server = StandInServer.start()

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    private fun dialog(activity: MainActivity) = activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager.fragments
        .filterIsInstance<SavingsDialogFragment>().firstOrNull()?.takeIf { it.isAdded }

    /** The rows the dialog shows: its window laid out as a phone screen lays it out. */
    private fun texts(rv: RecyclerView) = rv.rootView.let { root ->
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }.let { (0 until rv.childCount) }.map {
        rv.getChildAt(it).findViewById<TextView>(R.id.tvSavingDescription)!!.text.toString() + " " +
            rv.getChildAt(it).findViewById<TextView>(R.id.tvSavingAmount)!!.text
    }

    @Test
    fun savingsOfTheBasketFromTheServer() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        // Bananas and sourdough are on sale; pat has the sourdough's coupon (C2, $1.00) clipped.
        server.db.basketOf(pat).lines.addAll(listOf(Line("5001", 2), Line("5005", 1)))
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue("cart rows", AppStart.idleUntil {
            activity.findViewById<RecyclerView>(R.id.rvCartItems)?.childCount?.let { it > 0 } == true
        })

        // The cart's "view savings" (CartButtonClickListener case 4).
        activity.findViewById<View>(R.id.tvViewSavings)!!.performClick()
        assertTrue("dialog", AppStart.idleUntil { dialog(activity)?._binding != null })
        val binding = dialog(activity)!!._binding!!
        // pat has picked no method yet: the heading names none (the cart's serviceTypeLabel).
        assertEquals(activity.getString(R.string.savingsOrderHeading, ""), binding.tvHeading.text.toString())
        assertTrue("total ${binding.tvTotalSavings.text}", AppStart.idleUntil {
            binding.tvTotalSavings.text.toString() == "You are saving $1.00 on this order"
        })
        assertTrue("weekly ad ${texts(binding.rvWeeklyAd)}", AppStart.idleUntil {
            texts(binding.rvWeeklyAd).toSet() == setOf("Bananas on sale $0.20", "Sourdough Bread on sale $0.50")
        })
        assertEquals("$0.70", binding.tvWeeklyAdTotal.text.toString())
        assertTrue(AppStart.idleUntil { texts(binding.rvAllCoupons) == listOf("Save $1.00 $1.00") })
        assertEquals(View.VISIBLE, binding.layoutAllCoupons.visibility)
        // No coupon of the basket ends within three days, and no promo code is applied.
        assertEquals(View.GONE, binding.layoutExpiringCoupons.visibility)
        assertEquals(View.GONE, binding.layoutAllPromotions.visibility)

        binding.btnViewYourCart.performClick()
        assertTrue("closed on the cart", AppStart.idleUntil {
            dialog(activity) == null && activity.getNavController().currentDestination?.id == R.id.navigation_cart
        })
        assertFalse(activity.isFinishing)
    }
}
