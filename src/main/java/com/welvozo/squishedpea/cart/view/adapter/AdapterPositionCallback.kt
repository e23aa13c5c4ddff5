/*
 * Forwards a row's two-argument quantity callback to one of two list adapters chosen by mode, like
 * AdapterItemActionCallback but without an action check. Mode 0 stores the holder position as
 * CompleteYourCartAdapter.selectedPosition and calls onStepperClick. Any other mode clears
 * showAddedState, stores the position as expandedPosition and calls onAddToCartClick.
 */
package com.welvozo.squishedpea.cart.view.adapter

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.home.ui.adapter.CmsHeroBannerProductListAdapter
import com.welvozo.squishedpea.home.ui.adapter.HeroBannerAssociatedProduct
import com.welvozo.squishedpea.listing.data.model.ProductData

class AdapterPositionCallback(
    val adapter: ListAdapter<*, *>,
    val holder : RecyclerView.ViewHolder,
    val item: Any,
    val mode: Int,

) : (Any, Any) -> Unit {
    override fun invoke(quantity: Any, productData: Any) {
        when (mode) {
            0 -> {
                val adapter = adapter as CompleteYourCartAdapter
                val item=item as ProductData
                // Despite the parameter names, quantity becomes the listener's second argument and
                // productData its last, and both must be Int or the cast throws.
                val index= quantity as Int
                val action=productData as Int

                adapter.selectedPosition = holder.bindingAdapterPosition
                val selected = adapter.selectedPosition
                adapter.onStepperClick?.invoke(
                    item.product, index, selected, action
                )
            }
            else -> {
                val adapter = adapter as CmsHeroBannerProductListAdapter
                val item=item as HeroBannerAssociatedProduct
                val index= quantity as Int
                val action=productData as Int

                adapter.showAddedState = false
                adapter.expandedPosition = holder.bindingAdapterPosition
                // The position handed to the listener is read back from the adapter field just
                // set, so it can be NO_POSITION (-1) for an unbound row.
                val selected = adapter.expandedPosition
                adapter.onAddToCartClick?.invoke(
                    item.product, index, selected, action
                )
            }
        }
    }
}
