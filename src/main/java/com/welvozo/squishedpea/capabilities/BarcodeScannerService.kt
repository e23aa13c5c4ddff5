package com.welvozo.squishedpea.capabilities

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import com.welvozo.squishedpea.registration.view.BarcodeOverlay

/**
 * A wrapper class for the barcode scanner service.
 *
 * @property scanner The barcode scanner service used for scanning barcodes.
 *
 * @constructor Creates an instance of the [BarcodeScannerService] class with the provided scanner and listener.
 */
class BarcodeScannerService(val listener: OnBarcodeScanListener, val scanner: BarcodeScanner) {

    /**
     * Scan listener callback interface
     */
    interface OnBarcodeScanListener {

        /**
         * Called when barcode is scanned successfully
         */
        fun onBarcodeScanned(barcodeValue: String?, bitmap: Bitmap?)

        /**
         * Called when barcode scan is failed
         */
        fun onBarcodeScanFailed(exception: Exception)
    }

    /**
     * Scans one camera frame; the first barcode found goes to the listener with the frame as a
     * bitmap. The frame is closed once the scan is done.
     */
    fun scanImageProxy(imageProxy: ImageProxy, overlay: BarcodeOverlay) {
        val mediaImage = imageProxy.image
        if (mediaImage == null) {
            imageProxy.close()
            return
        }
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        scanner.process(image)
            .addOnSuccessListener { barcodes ->
                barcodes.firstOrNull()?.rawValue?.let { listener.onBarcodeScanned(it, imageProxy.toBitmap()) }
            }
            .addOnFailureListener { listener.onBarcodeScanFailed(it) }
            .addOnCompleteListener { imageProxy.close() }
    }
}
