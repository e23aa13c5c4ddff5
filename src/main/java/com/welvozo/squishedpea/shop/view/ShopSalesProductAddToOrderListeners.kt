/*
 * Answers the add-to-order dialog for a sales product row. Confirming rebuilds the cart update
 * from the dialog's input bundle, keeps the product, price and list details of the update that
 * opened the dialog, and sends it with addAnyway set to true. Dismissing hands the original update
 * back to the fragment so the row is redrawn.
 */
package com.welvozo.squishedpea.shop.view

import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment

class ShopSalesProductAddToOrderListeners(
    private val fragment: ShopSalesProductFragment,
    private val cartItemUpdateData: CartItemUpdateData
) : AddToOrderDialogFragment.AddToOrderListeners {
    override fun onAddToOrderConfirmed(
        addToCartInputBundle: AddToOrderDialogFragment.AddToCartInputBundle,
        tooManyOrderAddAnyways: String
    ) {
        // The dialog supplies the id, quantities, coupon, bmsm id and position, and its
        // tooManyOrderAddAnyways text becomes the bottom bar message; everything else is copied
        // from the captured update.
        fragment.productViewModel.updateCartItem(
            CartItemUpdateData(
                productId = addToCartInputBundle.prodId.toLong(),
                qtyRequested = addToCartInputBundle.qty,
                quantityRequested = addToCartInputBundle.updatedQuantity,
                couponId = addToCartInputBundle.couponId,
                bmsmId = addToCartInputBundle.bmsmId,
                position = addToCartInputBundle.position,
                bottomBarMessage = tooManyOrderAddAnyways,
                productName = cartItemUpdateData.productName,
                brandName = cartItemUpdateData.brandName,
                categoryName = cartItemUpdateData.categoryName,
                price = cartItemUpdateData.price,
                regularPrice = cartItemUpdateData.regularPrice,
                listName = cartItemUpdateData.listName,
                listPosition = cartItemUpdateData.listPosition,
                addAnyway = true,
                sourceType = cartItemUpdateData.sourceType,
            )
        )
    }

    override fun onAddToOrderDismissed() {
        fragment.handleAddToCart(cartItemUpdateData)
    }
}
