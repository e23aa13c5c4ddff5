package com.welvozo.squishedpea.save

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** From the app's start the user opens the savings tab and sees the server's coupons on the carousel. */
@RunWith(RobolectricTestRunner::class)
class CouponsJobTest {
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

    /**
     * Collects the text of every TextView under the view, depth first. A null view, or a view with
     * no text, gives an empty list, so the polling below keeps waiting until the carousel is
     * drawn.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun savingsTabShowsServerCoupons() {
        val activity = AppStart.launch(server)
        val navController = activity.getNavController()
        // Switches tabs only after home is reached, so the tab change is not replaced by the app's
        // own start-up navigation.
        AppStart.idleUntil { navController.currentDestination?.id == R.id.navigation_home }

        activity.getBottomNavigationView().selectedItemId = R.id.navigation_save
        AppStart.idleUntil { navController.currentDestination?.id == R.id.navigation_save }
        // The wait above returns a result that is not checked, so this assertion is what fails if
        // the savings tab is never reached.
        assertEquals(R.id.navigation_save, navController.currentDestination!!.id)

        val coupon = server.db.coupons.first()
        val shown = AppStart.idleUntil {
            texts(activity.findViewById(R.id.rvCoupons)).any { it.contains(coupon.description) || it.contains(coupon.name) }
        }
        // Repeats the lookup only for the failure message, which shows what the carousel actually
        // drew.
        assertTrue("carousel shows: " + texts(activity.findViewById(R.id.rvCoupons)), shown)
    }
}
