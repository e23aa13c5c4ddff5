package com.welvozo.squishedpea.cart.data.model.dataclass

import com.welvozo.squishedpea.fragment.Product

/**
 * One requested change of a product's cart quantity, as the product lists, detail screens and the
 * cart send it to ProductViewModel.updateCartItem. The first twenty values are also passed by
 * position, so their order is fixed.
 */
data class CartItemUpdateData(
    val productId: Long,
    val quantity: Int,
    val previousQuantity: Int = 0,
    val couponId: String? = null,
    val bmsmId: String? = null,
    val position: Int = -1,
    val cartItemId: String? = null,
    val forwardOrderDate: String? = null,
    val category: String? = null,
    val productName: String? = null,
    val brandName: String? = null,
    val price: Double? = null,
    val regularPrice: Double? = null,
    val size: String? = null,
    val maxQuantity: Int? = null,
    val isMovable: Boolean = false,
    val isAddToCartEvent: Boolean = false,
    val fromAddToOrder: Boolean = false,
    val addToCartSourceType: AddToCartSourceType? = null,
    val updateCartRequest: UpdateCartRequest? = null,
    val imageUrl: String? = null,
    val updatedProductData: Product? = null,
)
