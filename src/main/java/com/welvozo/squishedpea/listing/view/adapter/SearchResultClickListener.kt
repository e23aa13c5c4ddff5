/*
 * The two public constructors differ only in parameter order, and that order picks the branch.
 * (item, position, adapter, holder) gives 0, and (item, holder, adapter, position) gives 1. Branch
 * 0 records an analytics event and then calls onHeaderAction. Branch 1 swaps the save icon and
 * calls onAddToList or onRemoveFromList.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.shop.helper.ShopAnalyticsHelper
import com.welvozo.squishedpea.utils.extension.stringResource

/*
 handles the product click of a search result
 and the toggle of its shopping list state
* */
class SearchResultClickListener private constructor(
    val productItem: ProductListViewModel.DataItem.ProductItem,
    val position: Int,
    val adapter: SearchResultsAdapter,
    val viewHolder: RecyclerView.ViewHolder,
    val branch: Int
) : View.OnClickListener {

    constructor(productItem: ProductListViewModel.DataItem.ProductItem, position: Int, adapter: SearchResultsAdapter, viewHolder: RecyclerView.ViewHolder) : this(
        productItem,
        position,
        adapter,
        viewHolder,
        0
    )

    constructor(productItem: ProductListViewModel.DataItem.ProductItem, viewHolder: RecyclerView.ViewHolder, adapter: SearchResultsAdapter, position: Int) : this(
        productItem,
        position,
        adapter,
        viewHolder,
        1
    )

    override fun onClick(view: View) {
        when (branch) {
            // product click
            0 -> {

                val product = productItem.productData

                // The adapter's placeholderText is used as the tracking name for the click event.
                val trackingName = adapter.placeholderText

                // A non-empty size label gets the view-item-details string and a space in front of
                // it, so "12 oz" becomes that string followed by " 12 oz". An empty label stays
                // empty, and a null label becomes the text "null" through toString().
                val suffix = product.sizeLabel?.let {
                    if (it.isNotEmpty()) {
                        stringResource(R.string.view_item_details, viewHolder.itemView) + " " + it
                    } else product.sizeLabel.toString()
                } ?: product.sizeLabel.toString()
                ShopAnalyticsHelper.trackProductClick(
                    product = product,
                    position = position,
                    trackingName = trackingName,
                    suffix = suffix
                )

                // Navigation runs only after tracking, with the position fixed at construction.
                adapter.onHeaderAction?.invoke(product.productId, position)
            }

            // shopping list toggle
            else -> {
                // Only this branch casts, so the second constructor must be given a
                // ProductViewHolder or the click throws ClassCastException.
                val productViewHolder = viewHolder as SearchResultsAdapter.ProductViewHolder

                // A RemoveShoppingList state shows the saved icon and calls onAddToList, and every
                // other state shows the unsaved icon and calls onRemoveFromList. The icon changes
                // before the callback, so it updates even when the callback is null.
                if (productItem.shoppingListState is ShoppingListState.RemoveShoppingList) {

                    productViewHolder.binding.addToListImageButton.setImageResource(R.drawable.ic_saved)
                    adapter.onAddToList?.invoke(productItem, position)
                } else {
                    productViewHolder.binding.addToListImageButton.setImageResource(R.drawable.ic_not_saved)
                    adapter.onRemoveFromList?.invoke(productItem, position)
                }
            }
        }
    }
}
