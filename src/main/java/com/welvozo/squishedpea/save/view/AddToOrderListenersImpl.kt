/*
 * Connects the add-to-order dialog back to WeeklyAdDetailFragment for one product row. Confirming
 * sends a cart update to the shared ProductViewModel, and dismissing only redraws the row.
 */
package com.welvozo.squishedpea.save.view

import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment

/**
 * cartItemUpdateData is the row's update captured when the dialog opened. It supplies every field
 * the dialog does not return.
 */
class AddToOrderListenersImpl(val fragment: WeeklyAdDetailFragment, val cartItemUpdateData: CartItemUpdateData) : AddToOrderDialogFragment.AddToOrderListeners {
    /**
     * Ids, quantities and position come from the bundle and the rest from the captured data, with
     * fetchCartItemList forced to true.
     */
    override fun onAddToOrderConfirmed(bundle: AddToOrderDialogFragment.AddToCartInputBundle, addToCartSourceType: String) = fragment.productViewModel.updateCart(CartItemUpdateData(bundle.prodId.toLong(), bundle.qty, bundle.updatedQuantity, bundle.couponId, bundle.bmsmId, bundle.position, source = addToCartSourceType, addToOrderData = cartItemUpdateData.addToOrderData, uomData = cartItemUpdateData.uomData, brand = cartItemUpdateData.brand, isQualifyingProduct = cartItemUpdateData.isQualifyingProduct, tenantIdentifier = cartItemUpdateData.tenantIdentifier, variant = cartItemUpdateData.variant, listIndex = cartItemUpdateData.listIndex, fetchCartItemList = true, sourceType = cartItemUpdateData.sourceType))
    override fun onAddToOrderDismissed() = fragment.updateCartItem(cartItemUpdateData)
}
