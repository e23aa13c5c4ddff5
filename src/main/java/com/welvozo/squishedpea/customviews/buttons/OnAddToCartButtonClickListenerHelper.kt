package com.welvozo.squishedpea.customviews.buttons

/**
 * AddToCartButton's listener built from lambdas: the add button runs onAddToCartClick, the
 * stepper runs onIncreaseClick or onDecreaseClick with the previous and requested quantity, and a
 * typed quantity runs onQuantityEnteredClick.
 */
class OnAddToCartButtonClickListenerHelper : AddToCartButton.OnAddToCartButtonClickListeners {
    var onAddToCartClick: (() -> Any?)? = null
    var onIncreaseClick: ((Int, Int) -> Any?)? = null
    var onDecreaseClick: ((Int, Int) -> Any?)? = null
    var onQuantityEnteredClick: ((Int, Int) -> Any?)? = null

    /**
     * The callback form the cart and product rows set: the add tap (from 0 to 1), any change of the
     * quantity (previous, new), and a tap on the product itself.
     */
    var doOnAddToCartClickListener: ((Int, Int) -> Unit)? = null
    var doOnQuantityChange: ((Int, Int) -> Unit)? = null
    var doOnProductClick: (() -> Unit)? = null

    /**
     * The scan sheet's form: a quantity that grew (the add tap too) and one that shrank, each with
     * (previous, new), and the sheet's dismissal.
     */
    var onAddToCartButtonClickListener: ((Int, Int) -> Unit)? = null
    var onRemoveFromCartButtonClickListener: ((Int, Int) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    private fun changeQuantity(previousQuantity: Int, newQuantity: Int) =
        (if (newQuantity > previousQuantity) onAddToCartButtonClickListener else onRemoveFromCartButtonClickListener)
            ?.invoke(previousQuantity, newQuantity)

    override fun onQuantityChanged(previousQuantity: Int, currentQuantity: Int) {
        if (currentQuantity > previousQuantity) {
            onIncreaseClick?.invoke(previousQuantity, currentQuantity)
        } else {
            onDecreaseClick?.invoke(previousQuantity, currentQuantity)
        }
        doOnQuantityChange?.invoke(previousQuantity, currentQuantity)
        changeQuantity(previousQuantity, currentQuantity)
    }

    override fun onQuantityEntered(previousQuantity: Int, newQuantity: Int) {
        onQuantityEnteredClick?.invoke(previousQuantity, newQuantity)
        doOnQuantityChange?.invoke(previousQuantity, newQuantity)
        changeQuantity(previousQuantity, newQuantity)
    }

    override fun onAddToCartClicked() {
        onAddToCartClick?.invoke()
        doOnAddToCartClickListener?.invoke(0, 1)
        onAddToCartButtonClickListener?.invoke(0, 1)
    }
}
