package com.welvozo.squishedpea.save.data.model

/**
 * The outcome of a cart quantity change made from a coupon or weekly ad screen, with the quantity
 * before and after the change.
 */
sealed class AddToCartStatus {
    object Initialize : AddToCartStatus()

    data class UpdateQtySuccess(val oldQty: Int, val updatedQty: Int) : AddToCartStatus()

    data class UpdateFailed(val oldQty: Int, val updatedQty: Int) : AddToCartStatus()

    data class ProductRestriction(val statusCode: String?, val updatedQty: Int) : AddToCartStatus()
}
