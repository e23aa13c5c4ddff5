package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment

/**
 * Links the add-to-order dialog to this fragment. The original update data is kept to supply
 * product details the dialog does not return.
 */
class ProductOutOfStockAddToOrderListeners(
    private val fragment: ProductOutOfStockFragment,
    private val cartItemUpdateData: CartItemUpdateData
) : AddToOrderDialogFragment.AddToOrderListeners {

    /**
     * Callback function invoked when the user confirms adding a product to the order.
     * @param inputBundle Bundle containing the data entered by the user.
     * @param forwardOrderDate The selected forward order date.
     */
    override fun onAddToOrderConfirmed(
        inputBundle: AddToOrderDialogFragment.AddToCartInputBundle,
        forwardOrderDate: String
    ) {
        // Ids, quantity, coupon, position and date come from the dialog input. Name, brand,
        // size, prices, category and source type come from the original data, and
        // fromAddToOrder is always true.
        fragment.productViewModel.updateCartItem(
            CartItemUpdateData(
                productId = inputBundle.prodId.toLong(),
                quantity = inputBundle.qty,
                couponId = inputBundle.couponId,
                bmsmId = inputBundle.bmsmId,
                position = inputBundle.position,
                forwardOrderDate = forwardOrderDate,
                productName = cartItemUpdateData.productName,
                brandName = cartItemUpdateData.brandName,
                size = cartItemUpdateData.size,
                regularPrice = cartItemUpdateData.regularPrice,
                price = cartItemUpdateData.price,
                category = cartItemUpdateData.category,
                fromAddToOrder = true,
                addToCartSourceType = cartItemUpdateData.addToCartSourceType
            )
        )
    }

    /**
     * On dismissal the original data is handed back, so the fragment redraws that row when it came
     * from AllCouponsShopSalesProductAdapter.
     */
    override fun onAddToOrderDismissed() {
        fragment.handleCartItemUpdate(cartItemUpdateData = cartItemUpdateData)
    }
}
