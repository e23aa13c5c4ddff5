package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.listing.data.model.ProductData
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The detail screen's quantity stepper: [index] 0 is the increase button and 1 the decrease
 * button. Either sends the product's new quantity to the cart; an increase counts as an add.
 */
@ExperimentalCoroutinesApi
class ProductQuantityClickHandler(
    val fragment: ProductDetailFragment,
    val product: ProductData,
    val index: Int
) : (Int, Int) -> Any? {
    override fun invoke(previousQuantity: Int, quantity: Int): Any? {
        fragment.productViewModel.updateCartItem(
            CartItemUpdateData(
                productId = product.productId.toLong(),
                quantity = quantity,
                previousQuantity = previousQuantity,
                productName = product.name,
                brandName = product.brand,
                price = product.price,
                regularPrice = product.regularPrice,
                size = product.size,
                maxQuantity = product.maxQuantity,
                isAddToCartEvent = index == 0,
                addToCartSourceType = AddToCartSourceType.ProductDetailFragment
            )
        )
        return null
    }
}
