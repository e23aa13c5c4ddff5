/*
 * Collects the product results view model's messages, handling each one with
 * ProductObserversCollector.
 */
package com.welvozo.squishedpea.listing.view

internal suspend fun observeProductResults(fragment: ProductBarcodeScannerDialogFragment) {
    fragment.productResultsViewModel.messages.collect(ProductObserversCollector(fragment))
}
