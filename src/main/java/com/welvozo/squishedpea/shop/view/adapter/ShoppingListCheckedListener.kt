/*
 * Forwards a checkbox change to the owning adapter's callback, passing the bound item, its
 * position and the new checked state. The type decides which adapter and item classes the untyped
 * constructor arguments are cast to, so the caller must pair them correctly.
 */
package com.welvozo.squishedpea.shop.view.adapter

import android.widget.CompoundButton
import androidx.recyclerview.widget.ListAdapter
import com.welvozo.squishedpea.GetShoppingListQuery
import com.welvozo.squishedpea.shop.data.model.ShoppingListData

class ShoppingListCheckedListener(
    private val adapter: ListAdapter<*, *>,
    private val item: Any,
    private val position: Int,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (type) {
            // Types 0, 1 and 2 each cast to ShoppingListAdapter and ShoppingListData. Any other
            // type expects a ShoppingListWriteInAdapter with a write-in Text, and a mismatch
            // throws ClassCastException.
            0 -> (adapter as ShoppingListAdapter).onItemSelectionToggled?.invoke(
                item as ShoppingListData,
                position,
                isChecked
            )
            1 -> (adapter as ShoppingListAdapter).onItemSelectionToggled?.invoke(
                item as ShoppingListData,
                position,
                isChecked
            )
            2 -> (adapter as ShoppingListAdapter).onItemSelectionToggled?.invoke(
                item as ShoppingListData,
                position,
                isChecked
            )
            else ->  (adapter as ShoppingListWriteInAdapter).onWriteInCheckedChange?.invoke(
                item as GetShoppingListQuery.Text,
                position,
                isChecked
            )
        }
    }


}
