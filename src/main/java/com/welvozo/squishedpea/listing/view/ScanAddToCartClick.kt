/*
 * Forwards an add or remove press from the barcode scan bottom sheet to the fragment's coupon
 * handling. It passes the product, its list item, its position and the new quantity. The mode
 * picks the final flag: true for mode 0 and false for any other value.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.databinding.BottomSheetProductScanBinding
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel

class ScanAddToCartClick(
    val fragment: ProductBarcodeScannerDialogFragment,
    val position: Int,
    val binding: BottomSheetProductScanBinding,
    val product: ProductData,
    val productItem: ProductListViewModel.DataItem.ProductItem,
    val mode: Int
) : Function2<Int, Int, Unit> {

    /**
     * The first argument is ignored; only the quantity after the change is forwarded.
     */
    override fun invoke(p1: Int, p2: Int) {
        val quantityAfterChange = p2
        when (mode) {
            0 -> fragment.applyCouponItem(
                position,
                product,
                productItem,
                product.productId,
                quantityAfterChange,
                true
            )
            else -> fragment.applyCouponItem(
                position,
                product,
                productItem,
                product.productId,
                quantityAfterChange,
                false
            )
        }

    }
}
