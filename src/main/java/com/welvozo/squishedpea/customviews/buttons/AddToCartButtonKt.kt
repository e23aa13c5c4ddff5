package com.welvozo.squishedpea.customviews.buttons

/**
 * Top-level, so one value is shared by every AddToCartButton; clicks set it and the quantity
 * setter resets it to EMPTY.
 */
var currentState: AddToCartButtonState =
    AddToCartButtonState.EMPTY

/** The same shared state, under the name the buttons' click listener sets it by. */
var addToCartButtonState: AddToCartButtonState
    get() = currentState
    set(value) {
        currentState = value
    }
