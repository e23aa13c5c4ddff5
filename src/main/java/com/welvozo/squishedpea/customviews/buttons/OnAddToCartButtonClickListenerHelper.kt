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

    override fun onQuantityChanged(previousQuantity: Int, currentQuantity: Int) {
        if (currentQuantity > previousQuantity) {
            onIncreaseClick?.invoke(previousQuantity, currentQuantity)
        } else {
            onDecreaseClick?.invoke(previousQuantity, currentQuantity)
        }
    }

    override fun onQuantityEntered(previousQuantity: Int, newQuantity: Int) {
        onQuantityEnteredClick?.invoke(previousQuantity, newQuantity)
    }

    override fun onAddToCartClicked() {
        onAddToCartClick?.invoke()
    }
}
