package com.welvozo.squishedpea.listing.view

import android.view.View
import com.welvozo.squishedpea.databinding.ItemOutOfStockProductDetailsBinding
import com.welvozo.squishedpea.listing.data.model.ProductData

/** The out-of-stock screen's click listeners. */
class ProductOutOfStockClickListeners {

    /**
     * The product card's add button (case 11): the product shown goes to the cart through the
     * screen's view model, as from an unlisted row (-1).
     */
    class AddButtonClickListener(
        val caseIndex: Int,
        val fragment: ProductOutOfStockFragment,
        val binding: ItemOutOfStockProductDetailsBinding,
        val product: ProductData
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (caseIndex) {
                11 -> fragment.productOutOfStockViewModel.onAddToCart(product, -1)
                else -> Unit
            }
        }
    }
}
