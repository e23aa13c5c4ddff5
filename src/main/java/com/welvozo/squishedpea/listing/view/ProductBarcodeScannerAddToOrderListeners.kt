/*
 * Connects the add-to-order dialog back to the scanner fragment. A confirmation sends a cart
 * update built from the dialog's input. A dismissal hands the original update data back to the
 * fragment.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment

class ProductBarcodeScannerAddToOrderListeners(
    private val fragment: ProductBarcodeScannerDialogFragment,
    private val cartItemUpdateData: CartItemUpdateData
) : AddToOrderDialogFragment.AddToOrderListeners {
    override fun onAddToOrderConfirmed(
        addToCartInputBundle: AddToOrderDialogFragment.AddToCartInputBundle,
        requestId: String
    ) {
        // Product id, quantities, coupon and position come from the dialog bundle, and product
        // details come from the stored data. The three boolean flags are always passed as false,
        // false and true.
        fragment.productViewModel.updateCartItem(
            CartItemUpdateData(
                addToCartInputBundle.prodId.toLong(),
                addToCartInputBundle.qty, addToCartInputBundle.updatedQuantity,
                addToCartInputBundle.couponId, addToCartInputBundle.bmsmId, addToCartInputBundle.position,
                null, requestId,
                cartItemUpdateData.productName, cartItemUpdateData.brandName,
                cartItemUpdateData.category, cartItemUpdateData.price,
                cartItemUpdateData.salePrice, cartItemUpdateData.size,
                cartItemUpdateData.listPosition, false, false, true,
                cartItemUpdateData.sourceType
            )
        )
    }

    /**
     * Dismissal passes the unchanged original data to the fragment's handler.
     */
    override fun onAddToOrderDismissed() {
        fragment.handleCartItemUpdate(cartItemUpdateData)
    }
}
