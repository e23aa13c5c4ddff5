/*
 * Routes item actions from the barcode scanner screen by mode: adding a product, changing its
 * quantity, or opening the scanner destination for a product id. Each branch casts its arguments,
 * so a mismatched type throws.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import kotlin.jvm.functions.Function2

class ScannerItemActions(
    val fragment: ProductBarcodeScannerDialogFragment,
    val mode: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val couponItem = p1 as ProductListViewModel.DataItem.ProductItem
                // p2 is cast to Int and passed with the item's product to addProduct.
                fragment.productResultsViewModel.addProduct(couponItem.product, p2 as Int)
            }
            1 -> {
                val couponItem = p1 as ProductListViewModel.DataItem.ProductItem
                // Quantity updates name the product by its id, not by the item object.
                fragment.productResultsViewModel.updateProductQuantity(
                    p2 as Int,
                    couponItem.product.productId
                )
            }
            else -> {
                val prodId = p1 as String
                // Navigates with the generated directions action, passing the id as its argument.
                fragment.navigateWithDirections(
                    ProductBarcodeScannerDialogFragmentDirections.actionHomeFragmentBarcodeScanner(
                        prodId
                    )
                )
            }
        }
    }
}
