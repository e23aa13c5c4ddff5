/*
 * Reacts to a quantity change on the product detail screen by sending the product, rebuilt with
 * its new quantity, to the product view model.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.listing.data.model.ProductData
import kotlin.jvm.functions.Function2

class ProductDetailQuantityChange(
    val fragment: ProductDetailFragment,
    val product: ProductData,
    val mode: Int
) : Function2<Int, Int, Unit> {

    /**
     * Only the second argument, the quantity after the change, is used; the first is ignored, and
     * either mode makes the same update call.
     */
    override fun invoke(p1: Int, p2: Int) {
        val quantityAfterChange = p2

        when (mode) {
            0 -> fragment.productViewModel.updateProduct(
                ProductData.withQuantity(product, quantityAfterChange)
            )
            else -> fragment.productViewModel.updateProduct(
                ProductData.withQuantity(product, quantityAfterChange)
            )
        }
    }
}
