package com.welvozo.squishedpea.save

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.utils.DeeplinkConstant
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * From the app's start a coupon's link (the one the app's coupon taps follow; the savings tab's own tap on a clipped
 * coupon is in FragmentAction, which is out) opens its details, listing the products the server has for that coupon.
 */
@RunWith(RobolectricTestRunner::class)
class CouponDetailsJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { server.stop(); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun couponDetailsListItsQualifyingProducts() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        val coupon = server.db.coupons.first { c -> server.db.products.any { it.couponId == c.id } }
        nav.navigate(DeeplinkConstant.couponDetailsUri(coupon.id))
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.couponDetailsFragment })

        val names = server.db.products.filter { it.couponId == coupon.id }.map { it.name }
        val others = server.db.products.filter { it.couponId != coupon.id }.map { it.name }
        val shown = { activity.findViewById<RecyclerView>(R.id.rvQualifyingProducts)?.let { texts(it) }.orEmpty() }
        assertTrue("qualifying products: ${shown()}", AppStart.idleUntil { names.all { n -> shown().any { it.contains(n) } } })
        assertTrue(others.none { n -> shown().any { it.contains(n) } })
    }
}
