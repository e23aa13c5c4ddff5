/*
 * Navigates with each emitted direction, but only while the scan results destination is the
 * current one.
 */
package com.welvozo.squishedpea.listing.view

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import kotlinx.coroutines.flow.FlowCollector

class ObserveScanCollector(
    private val fragment: ProductBarcodeScannerDialogFragment
) : FlowCollector<NavDirections> {
    override suspend fun emit(value: NavDirections) {
        // Directions emitted while any other destination is current are dropped without
        // navigating.
        if (fragment.findNavController().currentDestination?.id == R.id.scan_results_fragment) {
            fragment.navigateWithDirections(value)
        }
    }
}
