package com.welvozo.squishedpea.listing.view

import androidx.lifecycle.Observer
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.listing.data.model.ProductData

/**
 * Observes a product's details for a screen that shows them. Case 1: the out-of-stock screen's
 * product card takes the fresh price and title of [product]'s details.
 */
class ProductDetailCallback(
    val caseIndex: Int,
    val fragment: ProductOutOfStockFragment,
    val product: ProductData
) : (Any?) -> Unit, Observer<Any?> {

    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            1 -> {
                val details = p1 as ProductData? ?: return
                // Only the card of the product this observer was made for is updated.
                if (details.productId != product.productId) return
                fragment._binding?.productDetails?.apply {
                    priceView.text = fragment.getString(R.string.set_price, details.price)
                    titleView.text = details.title
                }
            }
            else -> Unit
        }
    }
}
