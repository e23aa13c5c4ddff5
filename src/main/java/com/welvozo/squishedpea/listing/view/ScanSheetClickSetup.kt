/*
 * Wires the add, remove and dismiss callbacks of the add-to-cart button helper for one scanned
 * product. The add and remove listeners carry the same product data and differ only in mode. That
 * mode decides the final flag given to applyCouponItem.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.customviews.buttons.OnAddToCartButtonClickListenerHelper
import com.welvozo.squishedpea.databinding.BottomSheetProductScanBinding
import com.welvozo.squishedpea.checkout.view.CancelOrderCallback
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel

// Sets up click listeners for bottom sheet
class ScanSheetClickSetup(
    val fragment: ProductBarcodeScannerDialogFragment,
    val position: Int,
    val binding: BottomSheetProductScanBinding,
    val product: ProductData,
    val productItem: ProductListViewModel.DataItem.ProductItem
)  :Function1<OnAddToCartButtonClickListenerHelper?, Unit>{

    /**
     * The helper must not be null; a null argument throws before any listener is set.
     */
    override fun invoke(p1: OnAddToCartButtonClickListenerHelper?): Unit = with(p1!!) {
        onAddToCartButtonClickListener =
            ScanAddToCartClick(
                fragment,
                position,
                binding,
                product,
                productItem,
                0
            )
        // Mode 1 makes the remove press call applyCouponItem with false.
        onRemoveFromCartButtonClickListener =
            ScanAddToCartClick(
                fragment,
                position,
                binding,
                product,
                productItem,
                1
            )
        // Dismissal goes to CancelOrderCallback with mode 4 and this product.
        onDismiss = CancelOrderCallback(4, fragment, product)
    }

}
