package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Connects AddToOrderDialogFragment to this fragment. Confirming sends a cart update, and
 * dismissing refreshes the affected row.
 */
@ExperimentalCoroutinesApi
class BmsmDetailAddToOrderListeners(
    val fragment: BmsmDetailFragment,
    val cartItemUpdateData: CartItemUpdateData
) : AddToOrderDialogFragment.AddToOrderListeners {
    override fun onAddToOrderConfirmed(
        bundle: AddToOrderDialogFragment.AddToCartInputBundle,
        currentPromoSelected: String
    ) {

        // Fields not overridden here keep their values from the original update. toLong() throws
        // if prodId is not numeric. fromAddToOrder marks the update as coming from the dialog, so
        // it does not request the dialog again.
        fragment.productViewModel.updateCartItem(
            cartItemUpdateData.copy(
                productId = bundle.prodId.toLong(),
                quantity = bundle.qty,
                couponId = bundle.couponId,
                bmsmId = bundle.bmsmId,
                position = bundle.position,
                forwardOrderDate = currentPromoSelected,
                fromAddToOrder = true
            )
        )
    }

    override fun onAddToOrderDismissed() {
        fragment.handleCartItemUpdate(cartItemUpdateData)
    }

}
