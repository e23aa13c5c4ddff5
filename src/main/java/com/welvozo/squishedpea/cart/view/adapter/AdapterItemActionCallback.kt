/*
 * Forwards a row's three-argument click callback to one of two list adapters picked by mode. Mode
 * 0 uses CompleteYourCartAdapter with ProductData items, and any other mode uses
 * CmsHeroBannerProductListAdapter with HeroBannerAssociatedProduct items. Each call stores the
 * holder's current position on the adapter and calls h(). Only when action is false does it pass
 * the product and arguments to the adapter's click listener.
 */
package com.welvozo.squishedpea.cart.view.adapter

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.home.ui.adapter.CmsHeroBannerProductListAdapter
import com.welvozo.squishedpea.home.ui.adapter.HeroBannerAssociatedProduct
import com.welvozo.squishedpea.listing.data.model.ProductData

/**
 * The invoke arguments arrive as Any and are cast to Boolean, Int and Int, so a wrong type, or an
 * adapter that doesn't match the mode, throws ClassCastException.
 */
class AdapterItemActionCallback(
    val adapter: ListAdapter<*, *>,
    val holder : RecyclerView.ViewHolder,
    val item: Any,
    val mode: Int,

) : (Any, Any, Any) -> Unit {

    override fun invoke(action: Any, productData: Any, index: Any) {
        when (mode) {
            0 -> {
                val adapter = adapter as CompleteYourCartAdapter
                val item=item as ProductData
                val index= index as Int
                val action=action as Boolean
                val productData =productData as Int

                // The position is read at click time, so it can be RecyclerView.NO_POSITION (-1)
                // if the row is no longer bound.
                adapter.selectedPosition = holder.bindingAdapterPosition
                adapter.h()

                if (!action) adapter.onProductClick?.invoke(
                    item.product, productData, adapter.selectedPosition, index
                )
            }
            else -> {
                val adapter = adapter as CmsHeroBannerProductListAdapter
                val item=item as HeroBannerAssociatedProduct
                val index= index as Int
                val action=action as Boolean
                val productData =productData as Int

                adapter.showAddedState = false
                adapter.expandedPosition = holder.bindingAdapterPosition
                adapter.h()

                if (!action) adapter.onItemClick?.invoke(
                    item.product, productData, adapter.expandedPosition, index, action
                )
            }
        }
    }
}
