/*
 * Connects the add-to-order dialog back to the special offer screen. On confirm, it builds a new
 * CartItemUpdateData and sends it to the fragment's activity-scoped ProductViewModel. The new item
 * combines the dialog's product id, quantities, coupon, position and chosen time with the stored
 * item's display fields. On dismiss, it sends no cart update and passes the stored item to the
 * fragment's add-to-cart result handling.
 */
package com.welvozo.squishedpea.rewards.view

import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment

class AddToOrderListenersCallback(private val fragment: SpecialOfferDetailsFragment, private val cartItemUpdateData: CartItemUpdateData) :
    AddToOrderDialogFragment.AddToOrderListeners {
    override fun onAddToOrderConfirmed(
        addToCartInputBundle: AddToOrderDialogFragment.AddToCartInputBundle,
        selectedTime: String
    ) {
        // The product id is converted with toLong and isAPIRequested is set to true. Name, image,
        // weight, prices, size, max quantity and source type come only from the item this callback
        // was created with.
        fragment.productViewModel.updateCartItem(
            CartItemUpdateData(
                mProdId = addToCartInputBundle.prodId.toLong(),
                mOffQty = addToCartInputBundle.offQty,
                qty = addToCartInputBundle.qty,
                couponId = addToCartInputBundle.couponId,
                bmsmId = addToCartInputBundle.bmsmId,
                position = addToCartInputBundle.position,
                fulfillmentTime = selectedTime,
                productName = cartItemUpdateData.productName,
                imageUrl = cartItemUpdateData.imageUrl,
                displayWeight = cartItemUpdateData.displayWeight,
                mDefaultPrice = cartItemUpdateData.mDefaultPrice,
                mPrice = cartItemUpdateData.mPrice,
                sizeUom = cartItemUpdateData.sizeUom,
                maxQuantity = cartItemUpdateData.maxQuantity,
                isAPIRequested = true,
                sourceType = cartItemUpdateData.sourceType
            )
        )
    }

    override fun onAddToOrderDismissed() {
        // The unchanged stored item goes to onAddToCartResult, which removes a row only for one
        // source type and only at a valid position.
        fragment.onAddToCartResult(cartItemUpdateData = cartItemUpdateData)
    }
}
