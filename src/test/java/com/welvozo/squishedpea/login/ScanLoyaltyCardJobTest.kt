package com.welvozo.squishedpea.login

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import androidx.core.os.bundleOf
import app.dialog.ListenerAdapter
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.registration.view.ScanLoyaltyCardFragment
import java.nio.ByteBuffer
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

    @After fun tearDown() { server.stop(); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun scannedCardNumberIsHandedToTheLinkScreen() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        AppStart.signIn(activity)
        nav.navigate(R.id.link_loyalty_card, bundleOf("comingFrom" to "SignUp"))
        nav.navigate(R.id.scanLoyaltyCardFragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        var scanner: ScanLoyaltyCardFragment? = null
        assertTrue(AppStart.idleUntil {
            scanner = host.childFragmentManager.fragments.filterIsInstance<ScanLoyaltyCardFragment>().singleOrNull()
            scanner?.view != null
        })

        // The camera's frame showing the card's number as a Code 128 barcode, drawn by ZXing.
        val bits = MultiFormatWriter().encode("44000000042", BarcodeFormat.CODE_128, 320, 80)
        val luminance = ByteArray(bits.width * bits.height) { if (bits[it % bits.width, it / bits.width]) 0 else -1 }
        ListenerAdapter(0, scanner).analyze(Frame(bits.width, bits.height, luminance))

        val key = activity.getString(R.string.scanned_loyalty_card)
        assertTrue(AppStart.idleUntil {
            nav.currentDestination?.id == R.id.link_loyalty_card &&
                nav.currentBackStackEntry?.savedStateHandle?.get<String>(key) == "44000000042"
        })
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
