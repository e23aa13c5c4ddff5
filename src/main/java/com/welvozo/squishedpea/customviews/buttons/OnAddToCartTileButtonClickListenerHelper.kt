package com.welvozo.squishedpea.customviews.buttons

/**
 * AddToCartTileButton's listener built from lambdas: a tap on the quantity runs
 * onQuantityClickListener, an add or remove runs onCartChangedListener; an unset one does nothing.
 */
class OnAddToCartTileButtonClickListenerHelper : AddToCartTileButton.OnAddToCartButtonClickListeners {
    var onQuantityClickListener: ((qty: Int, position: Int) -> Unit)? = null
    var onCartChangedListener: ((qty: Int, position: Int, add: Boolean) -> Unit)? = null

    override fun onQuantityClick(qty: Int, position: Int) {
        onQuantityClickListener?.invoke(qty, position)
    }

    override fun onCartChanged(qty: Int, position: Int, add: Boolean) {
        onCartChangedListener?.invoke(qty, position, add)
    }
}
