package com.welvozo.squishedpea.listing

import android.view.View
import androidx.fragment.app.DialogFragment
import callbacks.CallbackDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.BarcodeFormat
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.BarcodeFrame
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.listing.view.ProductBarCodeInfoBottomSheet
import com.welvozo.squishedpea.listing.view.ProductBarcodeScannerDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** From the app's start: home's scan action opens the scanner; a camera frame showing a product's barcode brings up that product. */
@RunWith(RobolectricTestRunner::class)
class BarcodeScanJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun scannedBarcodeShowsItsProduct() {
        val scanner = openScanner()
        scan(scanner, "041900076641") // the UPC of the server's "Whole Milk"
        assertTrue(AppStart.idleUntil { scanner.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED })
        assertEquals("Whole Milk", scanner.binding.bottomSheet.productName.text.toString())
    }

    /** After a scan, the scanner's info button opens the scanning info sheet; its close button dismisses it. */
    @Test
    fun scannerInfoButtonShowsTheInfoSheet() {
        val scanner = openScanner()
        scan(scanner, "041900076641")
        assertTrue(AppStart.idleUntil { scanner.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED })
        scanner.binding.btnInfo.performClick()
        val sheet = { scanner.parentFragmentManager.fragments.filterIsInstance<ProductBarCodeInfoBottomSheet>().singleOrNull() }
        assertTrue(AppStart.idleUntil { sheet()?.dialog?.isShowing == true })
        sheet()!!.requireDialog().findViewById<android.view.View>(R.id.imageViewClose)!!.performClick()
        assertTrue(AppStart.idleUntil { sheet() == null })
    }

    /** A signed-in shopper's add and + on the scan sheet (`ScanSheetClickSetup`) put the scanned product in the server's basket. */
    @Test
    fun scanSheetAddsTheProductToTheCart() {
        val scanner = openScanner(signedIn = true)
        scan(scanner, "041900076641")
        assertTrue(AppStart.idleUntil { scanner.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED })
        val button = scanner.binding.bottomSheet.addToCartButton
        button.findViewById<android.view.View>(R.id.addToCart)!!.findViewById<android.view.View>(R.id.button)!!.performClick()
        assertTrue(AppStart.idleUntil { milkInBasket() == 1 })
        // The sheet's stepper shows the basket's quantity; its + adds one more.
        assertTrue(AppStart.idleUntil { button.findViewById<android.widget.EditText>(R.id.etCartItemQty)!!.text.toString() == "1" })
        button.findViewById<android.view.View>(R.id.btnIncrease)!!.performClick()
        assertTrue(AppStart.idleUntil { milkInBasket() == 2 })
    }

    /** A signed-in shopper's list button on the scan sheet puts the scanned product on the server's list; a snackbar tells so (`ProductObserversCollector`). */
    @Test
    fun scanSheetListButtonPutsTheProductOnTheList() {
        val list = standin.server.ShoppingList("L1")
        synchronized(server.db) { server.db.users.first { it.login == "pat@example.com" }.lists.add(list) }
        val scanner = openScanner(signedIn = true)
        scan(scanner, "041900076641")
        assertTrue(AppStart.idleUntil { scanner.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED })
        scanner.binding.bottomSheet.imageButton.performClick()
        val milk = synchronized(server.db) { server.db.products.first { it.name == "Whole Milk" }.id }
        assertTrue(AppStart.idleUntil { synchronized(server.db) { list.productIds == listOf(milk) } })
        assertTrue(AppStart.idleUntil { texts(scanner.requireDialog().window!!.decorView).contains("Added to your shopping list") })
    }

    /** A tap on the scan sheet's picture (`ScannerItemActions` 2) opens the scanned product's detail. */
    @Test
    fun scanSheetPictureOpensTheProductsDetail() {
        val scanner = openScanner()
        val activity = scanner.requireActivity()
        scan(scanner, "041900076641")
        assertTrue(AppStart.idleUntil { scanner.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED })
        scanner.binding.bottomSheet.productImage.performClick()
        assertTrue(AppStart.idleUntil { activity.findViewById<android.widget.TextView>(R.id.productName)?.text == "Whole Milk" })
    }

    /** Whole Milk's quantity in pat's basket on the server (0 when absent), read under the store's lock. */
    private fun milkInBasket(): Int = synchronized(server.db) {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val milk = server.db.products.first { it.name == "Whole Milk" }
        server.db.basketOf(pat).lines.firstOrNull { it.productId == milk.id }?.quantity ?: 0
    }

    @Test
    fun barcodeOfNoProductShowsInvalidScan() {
        val scanner = openScanner()
        scan(scanner, "012345678905")
        assertTrue(AppStart.idleUntil { scanner.childFragmentManager.findFragmentByTag("BarcodeScanInvalidAlertDialog") != null })
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, scanner.bottomSheetBehavior.state)
    }

    /** The invalid-scan dialog's button brings the scanner back: the captured frame goes, and the next unknown barcode is told again. */
    @Test
    fun invalidScanDialogsButtonResumesScanning() {
        val scanner = openScanner()
        val invalid = { scanner.childFragmentManager.findFragmentByTag("BarcodeScanInvalidAlertDialog") as DialogFragment? }
        scan(scanner, "012345678905")
        assertTrue(AppStart.idleUntil { invalid()?.dialog?.isShowing == true })
        invalid()!!.requireDialog().findViewById<View>(R.id.btnAction)!!.performClick()
        assertTrue(AppStart.idleUntil { invalid() == null })
        assertEquals(View.GONE, scanner.binding.barcodeLayout.ivBarcodeImage.visibility)
        scan(scanner, "012345678905")
        assertTrue(AppStart.idleUntil { invalid()?.dialog?.isShowing == true })
    }

    /** The Shop tab's search bar has the scanner icon as well (action_to_product_scanner). */
    @Test
    fun shopsScannerIconOpensTheScanner() {
        openScanner(fromShop = true)
    }

    /** From the app's start: the scanner icon of home's search bar (or the Shop tab's) opens the scanner. */
    private fun openScanner(signedIn: Boolean = false, fromShop: Boolean = false): ProductBarcodeScannerDialogFragment {
        val activity = AppStart.launch(server)
        if (signedIn) AppStart.signIn(activity)
        val nav = activity.getNavController()
        if (fromShop) activity.getBottomNavigationView().selectedItemId = R.id.navigation_shop
        val icon = { activity.findViewById<View>(R.id.searchBar)?.findViewById<View>(R.id.actionIcon) }
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == (if (fromShop) R.id.navigation_shop else R.id.navigation_home) && icon()?.isShown == true })
        icon()!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.scan_results_fragment })
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        return host.childFragmentManager.fragments.filterIsInstance<ProductBarcodeScannerDialogFragment>().single()
    }

    /** The camera's frame showing [code] as a UPC-A barcode drawn by ZXing, handed to the scanner's analyzer. */
    private fun scan(scanner: ProductBarcodeScannerDialogFragment, code: String) {
        CallbackDispatcher(0, scanner).analyze(BarcodeFrame(code, BarcodeFormat.UPC_A))
    }
}
