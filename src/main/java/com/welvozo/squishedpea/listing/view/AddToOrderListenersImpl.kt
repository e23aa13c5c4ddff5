/*
 * Connects the add-to-order dialog to the product detail screen. Confirming turns the dialog's
 * input bundle into a cart update sent through the fragment's view model. Dismissing hands the
 * update data kept from construction back to the fragment's cart item adapters.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment

class AddToOrderListenersImpl(
    private val fragment: ProductDetailFragment,
    private val updateData: CartItemUpdateData
) : AddToOrderDialogFragment.AddToOrderListeners {

    override fun onAddToOrderConfirmed(
        bundle: AddToOrderDialogFragment.AddToCartInputBundle,
        path: String?
    ) {
        // Ids, quantities and position come from the bundle, and path comes from the caller. The
        // text, amount, count and source fields are copied from the constructor's updateData.
        fragment.productViewModel.updateCartItem(
            CartItemUpdateData(
                bundle.prodId.toLong(),
                bundle.qty,
                bundle.updatedQuantity,
                bundle.couponId,
                bundle.bmsmId,
                bundle.position,
                null,
                path,
                updateData.firstText,
                updateData.secondText,
                updateData.thirdText,
                updateData.firstAmount,
                updateData.secondAmount,
                updateData.fourthText,
                updateData.optionalCount,
                false,
                false,
                true,
                updateData.addToCartSourceType,
                null
            )
        )
    }

    override fun onAddToOrderDismissed() {
        fragment.updateCartItemAdapters(updateData)
    }

}
