/*
 * Calls updateMethodSelection each time isStoreOrWacChanged emits true and ignores false.
 */
package com.welvozo.squishedpea.cart.view

internal suspend fun CartFragment.observeServiceLocationData() {
    serviceLocation.isStoreOrWacChanged.collect { changed ->
        if (changed) {
            updateMethodSelection()
        }
    }
}
