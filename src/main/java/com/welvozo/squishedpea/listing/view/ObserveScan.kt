/*
 * Collects the scanner view model's navigation directions, passing each one to
 * ObserveScanCollector.
 */
package com.welvozo.squishedpea.listing.view

internal suspend fun observeScan(fragment: ProductBarcodeScannerDialogFragment) {
    fragment.productBarcodeScannerViewModel.navigationDirections.collect(ObserveScanCollector(fragment))
}
