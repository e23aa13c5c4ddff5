package com.welvozo.squishedpea.listing

import android.view.View
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.login.model.state.LoginState
import com.welvozo.squishedpea.login.viewmodel.LoginViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** From the app's start a signed-in shopper adds a search result to the cart: the server's basket holds it. */
@RunWith(RobolectricTestRunner::class)
class AddToCartJobTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun addFromResultsReachesTheServersCart() {
        val (_, list) = searchFromHome(server, "milk") { activity ->
            val login = activity.viewModelFactory.create(LoginViewModel::class.java)
            login.login("pat@example.com", "Secret123!", null, false, null)
            assertTrue(AppStart.idleUntil { login.loginStateFlow.value is LoginState.Success })
            activity.getViewModel().updateUser(activity.getViewModel().user, false)
        }
        assertTrue(AppStart.idleUntil { texts(list).contains("Whole Milk") })

        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        row.findViewById<View>(R.id.addToCartButton)!!.findViewById<View>(R.id.addToCart)!!
            .findViewById<View>(R.id.button)!!.performClick()

        val pat = server.db.users.first { it.login == "pat@example.com" }
        val milk = server.db.products.first { it.name == "Whole Milk" }
        assertTrue(AppStart.idleUntil { server.db.basketOf(pat).lines.any { it.productId == milk.id && it.quantity == 1 } })
    }
}
