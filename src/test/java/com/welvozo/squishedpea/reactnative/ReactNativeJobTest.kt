/*
 * Checks that home's self-checkout tile opens the React Native screen, and that a pickup promise
 * is answered through the host. setUp launches the activity before each test. openScanIt signs in
 * and, under the db lock, adds service type "B" to the pharmacy store. It then chooses that store,
 * taps the tile and returns the fragment that became the nav host's primary navigation fragment.
 * The first test reads that fragment's launch options, view and registered modules. The second
 * calls the pickup module's callback router directly, once with no error and once with one.
 */
package com.welvozo.squishedpea.reactnative

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.facebook.react.bridge.Promise
import com.facebook.react.runtime.ReactHostImpl
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.NativeModules.InAppReviewService
import com.welvozo.squishedpea.NativeModules.clickAndCollectPickup.ClickAndCollectPickup
import com.welvozo.squishedpea.NativeModules.clickAndCollectPickup.PickupCallbackRouter
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * From the app's start: a signed-in card holder shopping in store at a store with self-checkout taps home's
 * self-checkout tile, which opens the React Native screen (the stand-in host) for the "SCANIT" event with the
 * shopper's card; the host has the app's native modules registered, and a promise call reaches the pickup module.
 */
@RunWith(RobolectricTestRunner::class)
class ReactNativeJobTest {
    private lateinit var server: StandInServer
    /**
     * Created in setUp; openScanIt and both tests use this same activity.
     */
    private lateinit var activity: MainActivity

    @Before fun setUp() { server = StandInServer.start(); activity = AppStart.launch(server) }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    private fun openScanIt(): AppWebViewFragment {
        AppStart.signIn(activity)
        // The store with self-checkout (its pharmacy) also takes in-store shoppers.
        val store = synchronized(server.db) {
            // also returns the store after the change, so its zip is used below to choose it.
            server.db.stores.first { it.inStoreServices == "PHARMACY" }.also { it.serviceTypes = it.serviceTypes + "B" }
        }
        val nav = activity.getNavController()
        // Only waits for home; its result is not asserted, and the store choice follows either
        // way.
        AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home }
        AppStart.chooseStore(activity, store.zip)
        val tile = activity.findViewById<View>(R.id.includeSelfCheckout)!!
        assertTrue("self-checkout tile not shown", AppStart.idleUntil { tile.visibility == View.VISIBLE })
        tile.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.nav_app_webview })
        // The primary navigation fragment is the current destination's fragment; if that is not an
        // AppWebViewFragment, the cast throws.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        return host.childFragmentManager.primaryNavigationFragment as AppWebViewFragment
    }

    @Test
    fun selfCheckoutTileOpensTheReactNativeScreenForScanItWithTheAppsModules() {
        val screen = openScanIt()
        // The expected card is read under the db lock, as openScanIt's change was made.
        val card = synchronized(server.db) { server.db.users.first { it.email == "pat@example.com" }.cardNumber }
        assertEquals("SCANIT", screen.launchOptions.getString("nativeEventEndpoint"))
        assertEquals(card, screen.launchOptions.getString("userLoyaltyCardNumber"))
        // The screen's root view is a TextView whose text is the event name.
        assertEquals("SCANIT", (screen.view as TextView).text.toString())
        assertTrue(ReactHostImpl.running)
        // assertSame checks identity: the module must hold this very activity, not another
        // instance.
        assertSame(activity, screen.reactContext.getNativeModule(InAppReviewService::class.java)!!.activity)
    }

    @Test
    fun aPickupPromiseThroughTheHostResolvesWithTheSdkAnswerOrRejectsItsError() {
        val module = openScanIt().reactContext.getNativeModule(ClickAndCollectPickup::class.java)!!
        val answers = mutableListOf<String>()
        val promise = object : Promise {
            override fun resolve(value: Any?) { answers += "resolved $value" }
            override fun reject(code: String, message: String) { answers += "$code $message" }
        }
        // No answer and no error resolves the promise; its value prints as [].
        PickupCallbackRouter(0, module, promise).invoke(null, null)
        // An error rejects with the code FLYBUY_ERROR and the error's message; the error's own
        // code does not appear in the answer.
        PickupCallbackRouter(0, module, promise).invoke(null, SdkError("404", "No order"))
        // Answers are compared in call order: resolve first, then reject.
        assertEquals(listOf("resolved []", "FLYBUY_ERROR No order"), answers)
    }
}
