/*
 * Clears the past-purchase carousel setup flag, so the next true update wires it again, then
 * suspends collecting service-location updates into a ServiceLocationCollector until cancelled.
 */
package com.welvozo.squishedpea.home.ui

import com.welvozo.squishedpea.home.viewmodel.HomeViewModel

suspend fun HomeFragment.observeServiceLocation(viewModel: HomeViewModel) {
    viewModel.isPastPurchaseCarouselSetUp = false
    viewModel.serviceLocation.serviceLocationUpdates.collect(ServiceLocationCollector(this, viewModel))
}
