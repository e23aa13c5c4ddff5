package com.welvozo.squishedpea.rewards

import android.net.Uri
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.rewards.utils.RewardsUtils
import com.welvozo.squishedpea.rewards.view.RewardsFragment
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import com.welvozo.squishedpea.utils.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import standin.server.Address
import standin.server.Line
import standin.server.Order
import standin.server.StandInServer
import standin.server.User

/**
 * The savings history (the app's link app://SavingsHistoryFragment, which the account landing's rewards and savings
 * history row follows; that row is hidden in this version's landing) lists each of the user's orders with what it
 * saved: sale prices against regular ones, plus the clipped coupons on its products, as the server counts them; the
 * period's chips choose whose trips, each listed once. The rewards tab's year-to-date savings are the history's own.
 */
@RunWith(RobolectricTestRunner::class)
class SavingsHistoryJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun theSavingsHistoryListsEachOrdersSavings() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val order = pat.orders.first()
        val saved = order.items.sumOf { l -> server.db.product(l.productId)!!.let { (it.regularPrice - it.price) * l.quantity } } +
            order.items.mapNotNull { server.db.product(it.productId)!!.couponId }.filter { it in pat.clippedCouponIds }
                .sumOf { server.db.coupon(it)!!.maxDiscount }

        // The rewards tab's year-to-date savings (the server's rewards info, which the tab's view model holds).
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_fuel_rewards
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.rewards_fragment })
        val tab = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager.primaryNavigationFragment as RewardsFragment
        val info = { tab.rewardsViewModel.rewardsInfo.value as? RewardsViewModel.RewardsInfoState.SUCCESS }
        assertTrue(AppStart.idleUntil { info() != null })

        nav.navigate(Uri.parse("app://SavingsHistoryFragment"))
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.savingsHistoryFragment })
        // The history opens on "year to date": its summary's total is the tab's figure.
        val total = { activity.findViewById<TextView>(R.id.tvSavedAmount)?.text?.toString() }
        assertTrue("year to date: ${total()}", AppStart.idleUntil { total() == RewardsUtils.formatCurrency(info()!!.info.yearToDateSavings) })
        // A period's chip (SavingsHistoryFragmentCallbacks 2) loads that period's trips: the order is two weeks old.
        fun choose(period: String) = activity.findViewById<RecyclerView>(R.id.periodRecycler)!!.let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) as TextView }.first { it.text.toString() == period }.performClick()
        }
        assertTrue(AppStart.idleUntil { activity.findViewById<RecyclerView>(R.id.periodRecycler)?.childCount ?: 0 > 2 })
        choose("past week")
        assertTrue("no trip this week", AppStart.idleUntil { activity.findViewById<View>(R.id.containerSavingsEmptyState)?.isShown == true })

        // A trip two days ago as well, placed after $5.00 of rewards were redeemed: each period lists each of its trips once,
        // however many chips were chosen before.
        val recent = Order("9002", "B9002", LocalDate.now().minusDays(2).toString(), "COMPLETED", "P", order.storeId, null, listOf(Line("5005", 2)), 8.58)
            .apply { rewardsSavings = 5.0 }
        synchronized(server.db) { pat.orders.add(0, recent) }
        fun dates(): List<String> = activity.findViewById<RecyclerView>(R.id.savingsRecycler)!!.let { rv ->
            (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tvDate)?.takeIf { t -> t.isShown }?.text?.toString() }
        }
        val (old, new) = listOf(order, recent).map { DateTimeFormatter.getDateForSavingsHistoryFormat(it.date) }
        for ((period, trips) in listOf("past month" to listOf(new, old), "past week" to listOf(new), "past year" to listOf(new, old), "past trip" to listOf(new))) {
            choose(period)
            assertTrue("$period: ${dates()}", AppStart.idleUntil { dates() == trips })
            assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyView)!!.visibility)
        }
        choose("past month")
        assertTrue(AppStart.idleUntil { dates() == listOf(new, old) })
        val row = activity.findViewById<RecyclerView>(R.id.savingsRecycler)!!.let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvDate)?.text?.toString() == old }
        }
        assertEquals(RewardsUtils.formatCurrency(saved), row.findViewById<TextView>(R.id.tvTotalSavings)!!.text.toString())
        // The recent trip's and the period's rewards savings are the rewards redeemed before it.
        val rewards = { v: View -> v.findViewById<TextView>(R.id.tvRewardsSavings)!!.text.toString() }
        val rv = activity.findViewById<RecyclerView>(R.id.savingsRecycler)!!
        val rows = (0 until rv.childCount).map { rv.getChildAt(it) }
        assertEquals(RewardsUtils.formatCurrency(5.0), rewards(rows.first { it.findViewById<TextView>(R.id.tvDate)?.text?.toString() == new }))
        assertEquals(listOf(RewardsUtils.formatCurrency(5.0)), rows.filter { it.findViewById<View>(R.id.tvSavedAmount) != null }.map(rewards))

        // A tap on a trip opens the trips this year's savings were applied on: each with what it saved.
        AppStart.touch(AppStart.scrolledTo(rows.first { it.findViewById<TextView>(R.id.tvDate)?.text?.toString() == old }.findViewById<View>(R.id.containerItem)!!))
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.appliedSavingTripsFragment })
        val thisYear = listOf(recent, order).filter { LocalDate.parse(it.date.take(10)).year == LocalDate.now().year }
        val trips = { activity.findViewById<ListView>(R.id.lvAppliedSavingTrips)?.let { lv -> (0 until lv.childCount).map { (lv.getChildAt(it) as TextView).text.toString() } } }
        assertTrue("${trips()}", AppStart.idleUntil { trips()?.map { it.substringBefore(":") } == thisYear.map { DateTimeFormatter.getDateForSavingsHistoryFormat(it.date) } })
        if (order in thisYear) assertTrue("${trips()}", trips()!!.last().startsWith("$old: ${RewardsUtils.formatCurrency(saved)} saved"))
    }

    /** Oren's 23 trips this year, more than a page of the history: a trip's tap opens the applied savings of all of them. */
    @Test
    fun theAppliedSavingsListTheYearsTrips() {
        val today = LocalDate.now()
        val oren = User("U73", "oren@example.com", "Orchard77", "Oren", "Katz", "oren@example.com", "814-555-0173", "44000000073", 0,
            server.db.stores.first().id, Address(73, "", "", "", "", ""), mutableListOf(), mutableSetOf(),
            (1..23).map { Order("73$it", "B73$it", today.withDayOfYear(1 + it % today.dayOfYear).toString(), "COMPLETED", "P",
                server.db.stores.first().id, null, emptyList(), 0.0).apply { rewardsSavings = 0.1 } }.toMutableList())
        synchronized(server.db) { server.db.users.add(oren) }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity, oren.login, oren.password)
        nav.navigate(Uri.parse("app://SavingsHistoryFragment"))
        val rows = { activity.findViewById<RecyclerView>(R.id.savingsRecycler)?.let { rv -> (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<View>(R.id.containerItem) } } }
        assertTrue(AppStart.idleUntil { !rows().isNullOrEmpty() })
        rows()!!.first().performClick()
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.appliedSavingTripsFragment })
        val total = activity.getString(R.string.applied_saving_trips_total, RewardsUtils.formatCurrency(2.3), 23)
        val shown = { activity.findViewById<TextView>(R.id.tvAppliedSavingsTotal)?.text?.toString() }
        assertTrue("${shown()}", AppStart.idleUntil { shown() == total })
        assertEquals(23, activity.findViewById<ListView>(R.id.lvAppliedSavingTrips)!!.adapter.count)
    }
}
