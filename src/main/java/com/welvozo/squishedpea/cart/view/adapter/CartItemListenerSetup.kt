/*
 * Installs cart quantity handlers on an add-to-cart button helper. When invoked with the helper,
 * it assigns two AddToCartCallback instances that share this item and view holder and differ only
 * in id.
 */
package com.welvozo.squishedpea.cart.view.adapter

import android.content.res.Resources
import com.welvozo.squishedpea.customviews.buttons.OnAddToCartButtonClickListenerHelper
import com.welvozo.squishedpea.databinding.CartListItemsBinding

/**
 * Setup the Cart Item ViewHolder to listen to changes to the item quantity.
 */
class CartItemListenerSetup constructor(
    val viewHolder: CartAdapter.ViewHolderItem,
    val binding: CartListItemsBinding,
    val resources: Resources,
    val item: CartItem.Item,
    val enabled: Boolean,
) : Function1<OnAddToCartButtonClickListenerHelper, Unit> {
    override fun invoke(
        it: OnAddToCartButtonClickListenerHelper,
    ) {
        // Id 0 makes the click report an add to the view holder.
        it.doOnAddToCartClickListener = AddToCartCallback(
            viewHolder, binding, resources, item, enabled, 0
        )
        // Id 1 reports the quantity change without the add flag.
        it.doOnQuantityChange = AddToCartCallback(
            viewHolder, binding, resources, item, enabled, 1
        )
    }
}
