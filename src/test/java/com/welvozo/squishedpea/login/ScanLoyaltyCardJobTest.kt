package com.welvozo.squishedpea.login

import androidx.core.os.bundleOf
import app.dialog.ListenerAdapter
import com.google.zxing.BarcodeFormat
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.BarcodeFrame
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.registration.view.ScanLoyaltyCardFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** On the link screen the user scans the store card's barcode; the scanner closes and hands the number back to the link screen. */
@RunWith(RobolectricTestRunner::class)
class ScanLoyaltyCardJobTest {
    private val server = StandInServer.start()

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun scannedCardNumberIsHandedToTheLinkScreen() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        nav.navigate(R.id.myStoreFragment, bundleOf("comingFrom" to "SignUp"))   // the link screen's graph
        nav.navigate(R.id.scanLoyaltyCardFragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        var scanner: ScanLoyaltyCardFragment? = null
        assertTrue(AppStart.idleUntil {
            scanner = host.childFragmentManager.fragments.filterIsInstance<ScanLoyaltyCardFragment>().singleOrNull()
            scanner?.view != null
        })

        // The camera's frame showing the card's number as a Code 128 barcode, drawn by ZXing.
        ListenerAdapter(0, scanner).analyze(BarcodeFrame("44000000042", BarcodeFormat.CODE_128))

        val key = activity.getString(R.string.scanned_loyalty_card)
        assertTrue(AppStart.idleUntil {
            nav.currentDestination?.id == R.id.link_loyalty_card &&
                nav.currentBackStackEntry?.savedStateHandle?.get<String>(key) == "44000000042"
        })
    }
}
