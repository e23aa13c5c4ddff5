/*
 * Tells the list differ when two past-purchase rows are the same entry and when a row must be
 * redrawn. Rows match on id alone. Contents are then compared per row kind (header, product
 * category, product and footer) on the fields that row shows, and any other pairing falls back to
 * equals.
 */
package com.welvozo.squishedpea.shop.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel.DataItem
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class PastPurchasesDifCallback : DiffUtil.ItemCallback<DataItem>() {
    override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
        if (oldItem is DataItem.Header && newItem is DataItem.Header) {
            return oldItem.isVisible == newItem.isVisible &&
                    oldItem.totalCount == newItem.totalCount &&
                    oldItem.sortType == newItem.sortType &&
                    oldItem.isFilterApplied == newItem.isFilterApplied &&
                    oldItem.isSelectMode == newItem.isSelectMode &&
                    oldItem.isLoading == newItem.isLoading
        }
        if (oldItem is DataItem.ProductCategory && newItem is DataItem.ProductCategory) {
            return (
                    oldItem.isExpanded == newItem.isExpanded &&
                            oldItem.name == newItem.name
                    )
        }
        // Because of the identity checks, a freshly built product or coupon with equal fields
        // still counts as changed, so a refresh that recreates these objects redraws each affected
        // product row.
        if (oldItem is DataItem.ProductItem && newItem is DataItem.ProductItem) {
            // Coupon and product are compared by reference, the rest by value
            return ((oldItem.isEditMode == newItem.isEditMode &&
                    oldItem.product.prodId == newItem.product.prodId &&
                    oldItem.isSelected == newItem.isSelected &&
                    oldItem.coupon?.fulfillmentState == newItem.coupon?.fulfillmentState &&
                    oldItem.coupon?.clipState == newItem.coupon?.clipState &&
                    oldItem.product.availableDisplayCoupons?.firstOrNull()?.isClipped == newItem.product.availableDisplayCoupons?.firstOrNull()?.isClipped)) &&
                    (oldItem.coupon === newItem.coupon && oldItem.isInCart == newItem.isInCart && oldItem.product === newItem.product && oldItem.cartQuantity == newItem.cartQuantity)
        }
        if (oldItem is DataItem.Footer && newItem is DataItem.Footer) {
            return (oldItem.isLoading == newItem.isLoading && oldItem.hasMore == newItem.hasMore && oldItem.isEmpty == newItem.isEmpty && oldItem.isError == newItem.isError)
        }
        // Reached when the two items are of different kinds, such as a header and a footer sharing
        // an id, or of a kind not handled above; equals then decides.
        return oldItem == newItem
    }
}
