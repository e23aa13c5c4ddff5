/*
 * Builds the navigation direction from the home screen to the barcode scanner, with an optional
 * product id as its only argument.
 */
package com.welvozo.squishedpea.listing.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class ProductBarcodeScannerDialogFragmentDirections private constructor() {
  private data class ActionHomeFragmentBarcodeScanner(
    val prodIdArg: String?
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_homeFragment_barcodeScanner

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null id is still stored under the key, with a null value.
        result.putString("prodIdArg", this.prodIdArg)
        return result
      }
  }

  companion object {
    fun actionHomeFragmentBarcodeScanner(prodIdArg: String?): NavDirections =
        ActionHomeFragmentBarcodeScanner(prodIdArg)
  }
}
