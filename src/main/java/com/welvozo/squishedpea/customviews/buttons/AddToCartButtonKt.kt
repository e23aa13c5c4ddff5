package com.welvozo.squishedpea.customviews.buttons

/** The button's own state, under the name the buttons' click listener sets it by. */
var AddToCartButton.addToCartButtonState: AddToCartButtonState
    get() = currentState
    set(value) {
        currentState = value
    }
