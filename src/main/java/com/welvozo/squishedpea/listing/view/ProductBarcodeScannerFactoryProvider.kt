/*
 * Supplies a value for one of several call sites, chosen by caseIndex. Indexes 0 to 6 all return
 * the dialog's viewModelFactory. Any other index clears the view model's isProcessing flag instead
 * and returns Unit.
 */
package com.welvozo.squishedpea.listing.view

class ProductBarcodeScannerFactoryProvider(val dialog: ProductBarcodeScannerDialogFragment, val caseIndex: Int) : () -> Any {
    override fun invoke() =
        when (caseIndex) {
            0 -> {
                dialog.viewModelFactory
            }
            1 -> {
                dialog.viewModelFactory
            }
            2 -> {
                dialog.viewModelFactory
            }
            3 -> {
                dialog.viewModelFactory
            }
            4 -> {
                dialog.viewModelFactory
            }
            5 -> {
                dialog.viewModelFactory
            }
            6 -> {
                dialog.viewModelFactory
            }
            else -> {
                dialog.getProductBarcodeScannerViewModel().isProcessing = false
                // Unit is needed because invoke must return Any, and in Kotlin an assignment is
                // not an expression.
                Unit
            }
        }
}
