package com.welvozo.squishedpea.payment.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.AuthenticateMutation
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.payment.data.datasource.PaymentMethodRemoteDataSource
import com.welvozo.squishedpea.payment.data.repository.PaymentMethodRepository
import com.welvozo.squishedpea.payment.viewmodel.PaymentMethodViewModel.PaymentMethodState
import com.welvozo.squishedpea.payment.viewmodel.PaymentMethodViewModel.RemovePaymentMethodState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The saved payment methods, loaded and removed through the view model against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodViewModelTest {
    private lateinit var server: StandInServer
    private lateinit var client: ApolloClient
    /**
     * Null until signIn; while null, requests go out without an Authorization header.
     */
    private var token: String? = null

    @Before
    fun setUp() {
        server = StandInServer.start()
        // Set before the client is built, and cleared in tearDown.
        System.setProperty(NetworkModule.SERVER_URL_PROPERTY, server.baseUrl)
        // The signed-in session's token goes with each call, as the app's GraphQL interceptor sends it.
        val interceptor = Interceptor { chain ->
            val request = token?.let { chain.request().newBuilder().header("Authorization", "Bearer $it").build() }
            chain.proceed(request ?: chain.request())
        }
        // Authenticator.NONE gives OkHttp no credentials to retry with, so an unauthorized answer
        // reaches the view model as is.
        client = NetworkModule().getServerClient(interceptor, Authenticator.NONE)
    }

    @After
    fun tearDown() {
        client.close()
        server.stop()
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    private fun signIn() = runBlocking {
        // runBlocking waits for the suspend call; the !! chain makes a failed sign-in throw here
        // rather than later in a test.
        token = client.mutation(AuthenticateMutation("pat@example.com", "Secret123!", "", false))
            .execute().data!!.authenticate!!.gqlToken
    }

    /**
     * The repository runs on Dispatchers.IO, off the main thread, which is why the tests wait
     * through awaitValue.
     */
    private fun viewModel() =
        PaymentMethodViewModel(PaymentMethodRepository(PaymentMethodRemoteDataSource(client), Dispatchers.IO), Order(), ServiceLocation())

    /** Runs the main looper until the value passes [done] (the server answers on another thread). */
    private fun <T> LiveData<T>.awaitValue(done: (T?) -> Boolean): T? {
        // The ten-second deadline bounds the wait. The last value is returned even if done never
        // passed, so the assertion shows what arrived.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && !done(value)) {
            // Runs tasks posted to the main looper, such as LiveData updates; the sleep gives the
            // IO thread time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value
    }

    @Test
    fun signedInShopperSeesTheirSavedMethods() {
        signIn()
        val viewModel = viewModel()

        viewModel.fetchPaymentMethods()

        val state = viewModel.paymentMethods.awaitValue { it != PaymentMethodState.Loading }
        assertTrue(state is PaymentMethodState.Success)
        val methods = (state as PaymentMethodState.Success).data
        // Each method's capsId is taken from whichever card type it is, in the server's order.
        assertEquals(listOf(501, 502), methods.map { it?.onPaymentCard?.capsId ?: it?.onEbtCard?.capsId })
    }

    @Test
    fun removingAMethodLoadsTheListAgainWithoutIt() {
        signIn()
        val viewModel = viewModel()

        // No fetch comes first; after a successful removal the list state becomes Success on its
        // own.
        viewModel.removePaymentMethod(502)

        assertEquals(
            RemovePaymentMethodState.Success,
            viewModel.paymentMethodsEvent.awaitValue { it != RemovePaymentMethodState.Loading }
        )
        val state = viewModel.paymentMethods.awaitValue { it is PaymentMethodState.Success }
        // Only 501 remains, read as a payment card.
        assertEquals(listOf(501), (state as PaymentMethodState.Success).data.map { it?.onPaymentCard?.capsId })
    }

    @Test
    fun withoutASessionTheListFails() {
        // No signIn, so the token stays null and the request carries no session.
        val viewModel = viewModel()

        viewModel.fetchPaymentMethods()

        assertEquals(PaymentMethodState.Error, viewModel.paymentMethods.awaitValue { it != PaymentMethodState.Loading })
    }
}
