package com.welvozo.squishedpea.registration.viewmodel

import android.app.Application
import android.graphics.Bitmap
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.welvozo.squishedpea.capabilities.BarcodeScannerService
import com.welvozo.squishedpea.capabilities.BarcodeScannerServiceWithoutUI
import com.welvozo.squishedpea.registration.view.BarcodeOverlay
import com.welvozo.squishedpea.utils.SingleLiveEvent
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * ViewModel class for barcode capture
 *
 */
open class BarcodeWorkflowViewModel(
    private val barcodeScanner: BarcodeScanner,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Emits the detected barcode or a scan error
     */
    val barcodeEvent = SingleLiveEvent<BarcodeState>()
    /**
     * This is the same object as barcodeEvent, so both names expose one event stream.
     */
    val barcodeResult = barcodeEvent

    /**
     * Posts scan results and scan failures to [barcodeEvent]
     */
    private val barcodeScanListener = object : BarcodeScannerService.OnBarcodeScanListener {
        override fun onBarcodeScanned(barcode: String?, barcodeImage: Bitmap?) {
            // A null barcode posts nothing, so observers get no event for it.
            if (barcode != null) {
                val barcodeState = BarcodeState.DetectedBarcode()
                barcodeState.text = barcode
                barcodeState.image = barcodeImage
                // postValue lets the scanner report from any thread. Observers receive the value
                // on the main thread.
                barcodeEvent.postValue(barcodeState)
            }
        }

        override fun onBarcodeScanFailed(error: Exception) {
            // The exception itself is dropped. Observers only ever see the shared
            // DetectedBarcodeError object.
            barcodeEvent.postValue(BarcodeState.DetectedBarcodeError)
        }
    }

    /**
     * Reference to Simple Barcode Scanner implementation
     */
    val barcodeScannerService = BarcodeScannerService(barcodeScanListener, barcodeScanner)

    /**
     * Reference to Call back Barcode Scanner implementation without using UI
     */
    val barcodeScannerServiceWithoutUi = BarcodeScannerServiceWithoutUI(barcodeScanListener, barcodeScanner)

    /**
     * Responsible for setting the Camera Lens
     */
    val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()

    /**
     * Single Thread Executor
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Scanning state, just to determine if a barcode has been found and is being processed.
     */
    var isScanning = false

    /**
     * Holds the camera provider once it is available.
     */
    @get:JvmName("cameraProviderData")
    var cameraProvider: MutableLiveData<ProcessCameraProvider>? = null

    /**
     * Provides the camera provider as LiveData, requesting it on the first call.
     *
     * @return LiveData holding the ProcessCameraProvider
     */
    fun getCameraProvider(): MutableLiveData<ProcessCameraProvider> {
        // The provider is requested only on the first call. Later calls return the same LiveData,
        // which stays empty until the future completes.
        if (cameraProvider == null) {
            cameraProvider = MutableLiveData()
            val cameraProviderFuture = ProcessCameraProvider.getInstance(getApplication<Application>())
            cameraProviderFuture.addListener(
                Runnable {
                    // The listener runs on the main executor after the future is done, so get()
                    // does not block and setting value directly is allowed.
                    cameraProvider?.value = cameraProviderFuture.get()
                },
                ContextCompat.getMainExecutor(getApplication<Application>())
            )
        }
        return cameraProvider as MutableLiveData<ProcessCameraProvider>
    }

    fun processImage(imageProxy: ImageProxy, overlay: BarcodeOverlay) {
        // Scan from image proxy
        barcodeScannerService.scanImageProxy(imageProxy, overlay)
    }

    override fun onCleared() {
        super.onCleared()
        executor.shutdown()
    }

    companion object {
        fun calculateAspectRatio(width: Int, height: Int): Int {
            // The larger side is divided by the smaller, so orientation doesn't matter. For
            // example, 1080x1920 gives 1.78 and 480x640 gives 1.33.
            val previewRatio = max(width, height).toDouble() / min(width, height)
            // The nearer standard ratio wins, and a tie picks 4:3. So 1.78 maps to 16:9 and 1.33
            // maps to 4:3.
            return if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
                AspectRatio.RATIO_4_3
            } else {
                AspectRatio.RATIO_16_9
            }
        }
    }

    sealed class BarcodeState {
        object DetectedBarcodeError : BarcodeState()
        class DetectedBarcode : BarcodeState() {
            /**
             * The listener sets text only from a non-null barcode. The image may still be null.
             */
            var text: String? = null
            var image: Bitmap? = null
        }
    }

}
