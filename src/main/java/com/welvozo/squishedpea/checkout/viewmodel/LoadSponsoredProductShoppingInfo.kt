/*
 * Copies the sponsored product repository's shopping info data into deliveryStatus.
 */
package com.welvozo.squishedpea.checkout.viewmodel

internal fun CheckoutViewModel.loadSponsoredProductShoppingInfo() {
    deliveryStatus.value = sponsoredProductRepository.getShoppingInfo().data
}
