/*
 * Handles product messages sent as pairs. An "ALERT" tag shows an alert dialog with the text. Any
 * other tag shows a snackbar and rebinds the current product item.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.AlertDialogHelper
import kotlinx.coroutines.flow.FlowCollector

class ProductObserversCollector(
    private val fragment: ProductBarcodeScannerDialogFragment
) : FlowCollector<Pair<*, *>> {
    override suspend fun emit(value: Pair<*, *>) {
        if (value.first == "ALERT") {
            AlertDialogHelper.showAlertDialog(fragment.requireContext(), value.second as String)
        } else {
            // An empty second value is replaced by the general error message.
            val message = value.second.takeIf { (it as CharSequence).isNotEmpty() }
                ?: fragment.getString(R.string.generalErrorMessage)

            fragment.showSnackbar(message as String, isError = false)
            fragment.bindProductItem(fragment.productBarcodeScannerViewModel.productItem)
        }
    }
}
