/*
 * Holds a scan listener and an ML Kit barcode scanner; declares no behaviour.
 */
package com.welvozo.squishedpea.capabilities

import com.google.mlkit.vision.barcode.BarcodeScanner

class BarcodeScannerServiceWithoutUI(
    val listener: BarcodeScannerService.OnBarcodeScanListener,
    val scanner: BarcodeScanner
)
