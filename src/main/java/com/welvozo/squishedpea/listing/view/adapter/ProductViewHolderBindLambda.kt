/*
 * Installs the three listeners on an add-to-cart button helper for one search result row. The
 * add-to-cart and swap-save handlers both capture the same item, data, adapter, binding and
 * holder. Each call creates new instances, so a later call replaces the listeners set by an
 * earlier one.
 */
package com.welvozo.squishedpea.listing.view.adapter

import com.welvozo.squishedpea.checkout.view.CancelOrderCallback
import com.welvozo.squishedpea.customviews.buttons.OnAddToCartButtonClickListenerHelper
import com.welvozo.squishedpea.databinding.ItemProductResultBinding
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel

class ProductViewHolderBindLambda(
    val productItem: ProductListViewModel.DataItem.ProductItem,
    val productData: ProductData,
    val adapter: SearchResultsAdapter,
    val binding: ItemProductResultBinding,
    val position: Int,
    val viewHolder: SearchResultsAdapter.ProductViewHolder
) : (OnAddToCartButtonClickListenerHelper) -> Unit {
    override fun invoke(onAddToCartButtonClickListenerHelper: OnAddToCartButtonClickListenerHelper) {
        // The bind-time position captured here is forwarded only on AddToCartClickLambda's priced
        // type-0 path.
        onAddToCartButtonClickListenerHelper.addToCartListener =
            AddToCartClickLambda(productItem, productData, adapter, binding, position, viewHolder)

        onAddToCartButtonClickListenerHelper.swapSaveListener =
            SwapSaveCouponLambda(binding, adapter, productData, productItem, viewHolder)

        // Cancel requests go to a CancelOrderCallback built from the constant 12, the adapter and
        // the product data.
        onAddToCartButtonClickListenerHelper.cancelOrderListener =
            CancelOrderCallback(
                12,
                adapter,
                productData
            )
    }
}
