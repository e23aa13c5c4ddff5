package com.welvozo.squishedpea.cart.data.model.dataclass

/**
 * A product offered as the substitute of a cart item: its ids, what the option row shows, and
 * whether the shopper marked it.
 */
data class SubstituteSelectionProductData(
    val productId: String,
    val id: String = productId,
    val name: String? = null,
    val size: String? = null,
    val price: Double? = null,
    val imageUrl: String? = null,
) {
    var isSelected: Boolean = false
}
