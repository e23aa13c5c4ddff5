package com.welvozo.squishedpea.methodselector

import android.view.View
import android.widget.TextView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** From home's method bar: the method selector opens, and a pickup store chosen there becomes the user's store. */
@RunWith(RobolectricTestRunner::class)
class MethodSelectorJobTest {
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity

    @Before fun setUp() { server = StandInServer.start(); activity = AppStart.launch(server) }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    private fun visible(id: Int) = activity.findViewById<View>(id)?.isShown == true

    @Test
    fun homesMethodBarOpensTheMethodSelectorOnTheUsersMethod() {
        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        activity.findViewById<View>(R.id.methodSelection)!!.findViewById<View>(R.id.methodOne)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.methodSelectorScreenFragment })
        // The screen opens on the user's current method (the stand-in's session: delivery) with only its section.
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvMethodTitle)?.text == activity.getString(R.string.method_title_delivery) })
        assertTrue(visible(R.id.layoutDeliveryInclude))
        assertFalse(visible(R.id.layoutPickupInclude) || visible(R.id.layoutInStoreInclude))
        // No delivery address chosen yet: the section asks for the delivery zip instead of showing one.
        assertTrue(visible(R.id.btnSelectYourDeliveryZipcode))
        assertFalse(visible(R.id.tvDeliveryAddress))
    }
}
