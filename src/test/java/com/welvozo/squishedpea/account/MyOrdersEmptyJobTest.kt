/*
 * Empties pat's orders on the server before launch, opens My Orders from the account landing and
 * waits for the empty state. Tapping that empty state should lead to product search.
 */
package com.welvozo.squishedpea.account

import android.view.View
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentMyOrdersBinding
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** A signed-in shopper without orders opens My Orders: the empty state's tap starts shopping (the product search). */
@RunWith(RobolectricTestRunner::class)
class MyOrdersEmptyJobTest {
    private val server = StandInServer.start()

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun emptyOrdersStartShopping() {
        // Cleared under the db lock and before launch, so the app's first orders request finds
        // none.
        synchronized(server.db) { server.db.users.first { it.login == "pat@example.com" }.orders.clear() }
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        AccountLanding.open(activity).myOrders.performClick()
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.myOrdersFragment) != null })
        val orders = FragmentMyOrdersBinding.bind(AccountLanding.view(activity, R.id.myOrdersFragment)!!)
        // Visibility is checked because the empty layout exists in the binding whether it is shown
        // or not.
        assertTrue(AppStart.idleUntil { orders.layoutEmptyOrders.clEmptyOrder.visibility == View.VISIBLE })
        orders.layoutEmptyOrders.emptyOrdersContainer.performClick()
        assertTrue(AppStart.idleUntil { activity.getNavController().currentDestination?.id == R.id.productSearchFragment })
    }
}
