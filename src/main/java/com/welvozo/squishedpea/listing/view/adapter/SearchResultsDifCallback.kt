/*
 * Tells DiffUtil whether product list rows are the same item and whether their content changed.
 * Identity rests only on each row's id(). Product rows get a field-by-field content check, and
 * every other row kind falls back to == equality.
 */
package com.welvozo.squishedpea.listing.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel.DataItem.ProductItem
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class SearchResultsDifCallback : DiffUtil.ItemCallback<ProductListViewModel.DataItem>() {
    /**
     * Two product rows are unchanged only when all of these match: quantity, product id, the
     * view-all and placeholder flags, the fulfillment and clip states of the similar and
     * complementary groups, and the clip state of the main coupon and of the first display coupon.
     * The groups and the product entity must also be the very same instances. An equal but newly
     * built entity therefore counts as changed. A new row with ignoreContentChanges set always
     * counts as unchanged, so it is not rebound.
     */
    override fun areContentsTheSame(
        oldItem: ProductListViewModel.DataItem,
        newItem: ProductListViewModel.DataItem
    ): Boolean = if (oldItem is ProductItem && newItem is ProductItem) {
        (oldItem.quantity == newItem.quantity &&
            oldItem.productEntity.productId == newItem.productEntity.productId &&
            oldItem.showViewAllProduct == newItem.showViewAllProduct &&
            oldItem.isAistaSearchPlaceHolder == newItem.isAistaSearchPlaceHolder &&
            oldItem.similarProducts?.fulfillmentState == newItem.similarProducts?.fulfillmentState &&
            oldItem.similarProducts?.clipState == newItem.similarProducts?.clipState &&
            oldItem.complimentaryProducts?.fulfillmentState == newItem.complimentaryProducts?.fulfillmentState &&
            oldItem.complimentaryProducts?.clipState == newItem.complimentaryProducts?.clipState &&
            oldItem.productEntity.coupon?.coupon?.isClipped == newItem.productEntity.coupon?.coupon?.isClipped &&
            oldItem.productEntity.availableDisplayCoupons?.firstOrNull()?.isClipped == newItem.productEntity.availableDisplayCoupons?.firstOrNull()?.isClipped &&
            oldItem.similarProducts === newItem.similarProducts &&
            oldItem.complimentaryProducts === newItem.complimentaryProducts &&
            oldItem.productEntity === newItem.productEntity) ||
            newItem.ignoreContentChanges
    } else
        oldItem == newItem

    /**
     * Rows with matching id() are kept as moves or updates instead of a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: ProductListViewModel.DataItem, newItem: ProductListViewModel.DataItem): Boolean =
        oldItem.id() == newItem.id()
}
