/*
 * Links the add-to-order dialog back to the cart screen. Confirming builds a new
 * CartItemUpdateData from the dialog's input and the chosen date, and passes it to the product
 * view model's addToCart. Dismissing asks the fragment to refresh the row for the stored item.
 */
package com.welvozo.squishedpea.cart.view

import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment

class CartAddToOrderListeners(
    private val fragment: CartFragment,
    private val itemUpdateData: CartItemUpdateData
) : AddToOrderDialogFragment.AddToOrderListeners {
    override fun onAddToOrderConfirmed(
        inputBundle: AddToOrderDialogFragment.AddToCartInputBundle,
        selectedDate: String
    ) {
        // The product id, quantities, coupon, bmsm id and position come from the dialog, while
        // name, brand, prices, category, list name, max quantity and source type are kept from the
        // item this listener was built with.
        fragment.productViewModel.addToCart(
            CartItemUpdateData(
                inputBundle.prodId.toLong(),
                inputBundle.qty,
                inputBundle.updatedQuantity,
                inputBundle.couponId,
                inputBundle.bmsmId,
                inputBundle.position,
                null,
                selectedDate,
                itemUpdateData.category,
                itemUpdateData.productName,
                itemUpdateData.brandName,
                itemUpdateData.price,
                itemUpdateData.regularPrice,
                itemUpdateData.listName,
                itemUpdateData.maxQuantity,
                false,
                false,
                true,
                itemUpdateData.addToCartSourceType,
            )
        )
    }

    override fun onAddToOrderDismissed() {
        fragment.refreshItemAt(itemUpdateData)
    }
}
