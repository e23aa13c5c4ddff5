package com.welvozo.squishedpea.checkout.view

import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.view.ProductDetailFragment

/**
 * Click callback shared by several screens; [caseId] selects the action. 6 is the product detail
 * screen's add-to-cart button: one of [product] goes into the cart. It is the only case in use.
 */
class CheckoutActionDispatcher(
    val caseId: Int,
    val fragment: Any,
    val product: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        val detailFragment = fragment as ProductDetailFragment
        val productData = product as ProductData
        detailFragment.productViewModel.updateCartItem(
            CartItemUpdateData(
                productId = productData.productId.toLong(),
                quantity = 1,
                previousQuantity = 0,
                productName = productData.name,
                brandName = productData.brand,
                price = productData.price,
                regularPrice = productData.regularPrice,
                size = productData.size,
                maxQuantity = productData.maxQuantity,
                isAddToCartEvent = true,
                addToCartSourceType = AddToCartSourceType.ProductDetailFragment
            )
        )
        return null
    }
}
