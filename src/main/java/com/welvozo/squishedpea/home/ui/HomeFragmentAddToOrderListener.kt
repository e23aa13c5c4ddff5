/*
 * Bridges the add-to-order bottom sheet back to the home screen's cart flow. A confirm builds a
 * CartItemUpdateData and passes it to productViewModel.updateCartItem, while a dismiss redraws the
 * affected cart item from the original data. Both callbacks require productUpdateState to be a
 * ShowAddToOrderBottomSheet, or the cast throws.
 */
package com.welvozo.squishedpea.home.ui

import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment

class HomeFragmentAddToOrderListener(
    val fragment: HomeFragment,
    private val productUpdateState: ProductViewModel.ProductUpdateState
) : AddToOrderDialogFragment.AddToOrderListeners {
    override fun onAddToOrderConfirmed(item: AddToOrderDialogFragment.AddToCartInputBundle, selectedPickupMethod: String) {
        // Ids, quantities, coupon, bmsm id and position come from the sheet's input bundle, and
        // display fields and source come from the state that opened it. The chosen pickup method
        // is added, carousel promotions are cleared, and updateWithoutConfirmation is set to true.
        fragment.productViewModel.updateCartItem(
            CartItemUpdateData(
                item.prodId.toLong(),
                item.qty,
                item.updatedQuantity,
                item.couponId,
                item.bmsmId,
                item.position,
                productImage = (productUpdateState as ProductViewModel.ProductUpdateState.ShowAddToOrderBottomSheet).cartItemUpdateData.productImage,
                productName = productUpdateState.cartItemUpdateData.productName,
                unitDisplayName = productUpdateState.cartItemUpdateData.unitDisplayName,
                unitPrice = productUpdateState.cartItemUpdateData.unitPrice,
                price = productUpdateState.cartItemUpdateData.price,
                unitMeasure = productUpdateState.cartItemUpdateData.unitMeasure,
                maxQuantity = productUpdateState.cartItemUpdateData.maxQuantity,
                pickupMethod = selectedPickupMethod,
                updateWithoutConfirmation = true,
                source = productUpdateState.cartItemUpdateData.source,
                carouselProductPromotions = null

            )

        )
    }

    override fun onAddToOrderDismissed() {
        // Dismissal changes nothing in the cart and only refreshes the adapter with the unchanged
        // item data.
        fragment.refreshCartItemAdapter((productUpdateState as ProductViewModel.ProductUpdateState.ShowAddToOrderBottomSheet).cartItemUpdateData)
    }
}
