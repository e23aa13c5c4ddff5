/*
 * Forwards a click on a sponsored product to the adapter's add-to-cart callback, passing the
 * position, product id and index captured when the listener was built; with no callback set, the
 * click does nothing.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.view.View

import com.welvozo.squishedpea.listing.data.model.ProductData

class SponsoredProductClickListener(
    private val adapter: SponsoredProductAdapter,
    private val position: Int,
    private val product: ProductData,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.onAddToCart != null) {
            adapter.onAddToCart?.invoke(
                position,
                product.productId,
                index
            )
        }
    }
}
