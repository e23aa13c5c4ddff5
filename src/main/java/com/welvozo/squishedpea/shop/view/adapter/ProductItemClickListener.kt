/*
 * Routes a click on a sale product row to one of the adapter's nullable handlers, fixed at
 * construction by which constructor was used. The open handler receives only the product id and
 * position, while the list handlers receive the whole item and position. If the matching adapter
 * handler is null, the click does nothing.
 */
package com.welvozo.squishedpea.shop.view.adapter

import android.view.View
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.save.data.model.ShoppingListState

class ProductItemClickListener : View.OnClickListener {
    private val productItem : ProductListViewModel.DataItem.ProductItem
    private val adapter : ShopSalesProductListAdapter
    private val position : Int
    /**
     * 0 opens the product and 1 toggles list membership; only the two constructors set it.
     */
    private val type : Int

    /**
     * Argument order picks the action. (productItem, adapter, position) adds to or removes from
     * the list; (adapter, productItem, position) opens the product. Swapping the first two arguments
     * changes the behaviour.
     */
    constructor(
        productItem: ProductListViewModel.DataItem.ProductItem,
        adapter: ShopSalesProductListAdapter,
        position: Int
    ) {
        type = 1
        this.productItem = productItem
        this.adapter = adapter
        this.position = position
    }

    constructor(
        adapter: ShopSalesProductListAdapter,
        productItem: ProductListViewModel.DataItem.ProductItem,
        position: Int
    ) {
        type = 0
        this.adapter = adapter
        this.productItem = productItem
        this.position = position
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                adapter.onHeaderAction?.invoke(productItem.product.id, position)
            }
            else -> {
                // An item already in the AddShoppingList state is removed; an item in any other
                // state is added.
                if (productItem.shoppingListState is ShoppingListState.AddShoppingList) adapter.onRemoveFromListClick?.invoke(productItem, position)
                else adapter.onAddToListClick?.invoke(productItem, position)
            }
        }
    }
}
