/*
 * Applies a sort choice from a popup radio group: it stores the checked id on the adapter, updates
 * the holder's label, reports the choice's index, then closes the popup.
 */
package com.welvozo.squishedpea.shop.view.adapter

import android.view.View
import android.widget.PopupWindow
import android.widget.RadioGroup

class SortOptionCheckListener(
    private val adapter: ShopSalesProductListAdapter,
    private val viewHolder: ShopSalesProductListAdapter.ShopProductSalesPageViewHolder,
    private val popup: PopupWindow
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, id: Int) {
        adapter.selectedSortOptionId = id
        viewHolder.setSortLabel(id)
        // The handler gets the child index, not the view id, and receives -1 when no child
        // matches.
        val index = group.indexOfChild(group.findViewById<View>(id))
        adapter.onSortOptionSelected?.invoke(index)
        popup.dismiss()
    }
}
