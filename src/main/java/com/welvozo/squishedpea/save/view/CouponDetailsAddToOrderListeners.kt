/*
 * Implements the add-to-order dialog's callbacks for the coupon details screen. On confirm, it
 * merges the dialog's input bundle with the descriptive fields of the data it was built with into
 * a new CartItemUpdateData and hands that to the fragment's ProductViewModel. On dismiss, it
 * passes the original data back to the fragment, which redraws the matching row.
 */
package com.welvozo.squishedpea.save.view

import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class CouponDetailsAddToOrderListeners(
    private val fragment: CouponDetailsFragment,
    private val data: CartItemUpdateData
) : AddToOrderDialogFragment.AddToOrderListeners {

    override fun onAddToOrderConfirmed(inputBundle: AddToOrderDialogFragment.AddToCartInputBundle, source: String) {
        // Product id, quantity, list, order and coupon come from the dialog, and name, prices and
        // limits come from the constructor's data. The own-brand, catch-weight and curbside flags
        // are fixed here rather than copied.
        fragment.productViewModel.updateCartItem(
            CartItemUpdateData(
                prodId = inputBundle.prodId.toLong(),
                pickupQty = inputBundle.qty,
                isSharedList = inputBundle.isSharedList,
                orderId = inputBundle.orderId,
                unifiId = inputBundle.unifiId,
                couponId = inputBundle.couponId,
                source = source,
                productName = this.data.productName,
                brandName = this.data.brandName,
                categoryName = this.data.categoryName,
                price = this.data.price,
                salePrice = this.data.salePrice,
                unitOfMeasure = this.data.unitOfMeasure,
                maxOrderQuantity = this.data.maxOrderQuantity,
                isItemOwnBrand = false,
                isItemCatchWeight = false,
                isItemCurbsideEligible = true,
                sourceType = this.data.sourceType
            )
        )
    }

    override fun onAddToOrderDismissed() {
        fragment.handleAddToCartUpdate(data)
    }
}
