package com.welvozo.squishedpea.capabilities

import android.graphics.Bitmap
import com.google.mlkit.vision.barcode.BarcodeScanner

/**
 * A wrapper class for the barcode scanner service.
 *
 * @property scanner The barcode scanner service used for scanning barcodes.
 *
 * @constructor Creates an instance of the [BarcodeScannerService] class with the provided scanner and listener.
 */
class BarcodeScannerService(private val listener: OnBarcodeScanListener, val scanner: BarcodeScanner) {

    /**
     * Scan listener callback interface
     */
    interface OnBarcodeScanListener {

        /**
         * Called when barcode is scanned successfully
         */
        fun onBarcodeScanned(barcodeValue: String, bitmap: Bitmap)

        /**
         * Called when barcode scan is failed
         */
        fun onBarcodeScanFailed(exception: Exception)
    }
}
