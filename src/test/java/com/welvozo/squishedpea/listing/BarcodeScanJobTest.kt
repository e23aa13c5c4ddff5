package com.welvozo.squishedpea.listing

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import android.net.Uri
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import callbacks.CallbackDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.listing.view.ProductBarcodeScannerDialogFragment
import java.nio.ByteBuffer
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

    @After fun tearDown() { server.stop(); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun scannedBarcodeShowsItsProduct() {
        val scanner = openScanner()
        scan(scanner, "041900076641") // the UPC of the server's "Whole Milk"
        assertTrue(AppStart.idleUntil { scanner.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED })
        assertEquals("Whole Milk", scanner.binding.bottomSheet.productName.text.toString())
    }

    @Test
    fun barcodeOfNoProductShowsInvalidScan() {
        val scanner = openScanner()
        scan(scanner, "012345678905")
        assertTrue(AppStart.idleUntil { scanner.childFragmentManager.findFragmentByTag("BarcodeScanInvalidAlertDialog") != null })
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, scanner.bottomSheetBehavior.state)
    }

    /** From the app's start: home's scan action (search scan intent) opens the scanner by the app's deep link. */
    private fun openScanner(): ProductBarcodeScannerDialogFragment {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        nav.navigate(Uri.parse("app://ProductBarcodeScannerDialogFragment"))
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.scan_results_fragment })
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        return host.childFragmentManager.fragments.filterIsInstance<ProductBarcodeScannerDialogFragment>().single()
    }

    /** The camera's frame showing [code] as a UPC-A barcode drawn by ZXing, handed to the scanner's analyzer. */
    private fun scan(scanner: ProductBarcodeScannerDialogFragment, code: String) {
        val bits = MultiFormatWriter().encode(code, BarcodeFormat.UPC_A, 320, 80)
        val luminance = ByteArray(bits.width * bits.height) { if (bits[it % bits.width, it / bits.width]) 0 else -1 }
        CallbackDispatcher(0, scanner).analyze(Frame(bits.width, bits.height, luminance))
    }

    /** A YUV camera frame whose luminance plane is [y]. */
    private class Frame(private val w: Int, private val h: Int, private val y: ByteArray) : ImageProxy {
        private val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888; override fun getWidth() = w; override fun getHeight() = h
            override fun getTimestamp() = 0L; override fun getTransform() = 0; override fun getScalingMode() = 0; override fun close() {}
            override fun getPlanes(): Array<Plane> = arrayOf(object : Plane() {
                override fun getRowStride() = w; override fun getPixelStride() = 1; override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(y)
            })
        }
        override fun getImage(): Image = image
        override fun getImageInfo() = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0L, 0, Matrix(), 0)
        override fun toBitmap(): Bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        override fun getFormat() = ImageFormat.YUV_420_888; override fun getWidth() = w; override fun getHeight() = h
        override fun getCropRect() = Rect(0, 0, w, h); override fun setCropRect(rect: Rect?) {}; override fun close() {}
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
    }
}
