/*
 * Tells DiffUtil how to match and compare past-purchase items for PastPurchaseCarouselAdapter.
 * Items count as the same row by id; product rows count as unchanged only when several fields
 * match and their coupon and product objects are the identical instances, while other pairs use
 * equals.
 */
package com.welvozo.squishedpea.home.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel

import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
internal class PastPurchasesCarouselDifCallback : DiffUtil.ItemCallback<PastPurchasesListViewModel.DataItem>() {

    /**
     * Rows sharing an id are treated as one row moved or updated, so ids must be unique within a
     * list.
     */
    override fun areItemsTheSame(oldItem: PastPurchasesListViewModel.DataItem, newItem: PastPurchasesListViewModel.DataItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PastPurchasesListViewModel.DataItem, newItem: PastPurchasesListViewModel.DataItem): Boolean {
        // The === checks make any new coupon or product object count as changed even when its
        // fields are equal, which forces a rebind.
        return if (oldItem is PastPurchasesListViewModel.DataItem.ProductItem && newItem is PastPurchasesListViewModel.DataItem.ProductItem) {
            oldItem.contentKey == newItem.contentKey &&
                    oldItem.mProduct.quantity == newItem.mProduct.quantity &&
                    oldItem.stockStatus == newItem.stockStatus &&
                    oldItem.coupon?.fulfillmentState == newItem.coupon?.fulfillmentState &&
                    oldItem.coupon?.clipState == newItem.coupon?.clipState &&
                    oldItem.secondCoupon?.fulfillmentState == newItem.secondCoupon?.fulfillmentState &&
                    oldItem.secondCoupon?.clipState == newItem.secondCoupon?.clipState &&
                    oldItem.mProduct.availableCoupons?.firstOrNull()?.isClipped == newItem.mProduct.availableCoupons?.firstOrNull()?.isClipped &&
                    oldItem.coupon === newItem.coupon &&
                    oldItem.secondCoupon === newItem.secondCoupon &&
                    oldItem.mProduct === newItem.mProduct &&
                    oldItem.shoppingListState == newItem.shoppingListState
        } else {
            // View-all tiles, and any pair mixing types, fall back to equals.
            oldItem == newItem
        }
    }

}
