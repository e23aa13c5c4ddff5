package com.welvozo.squishedpea.customviews.buttons

/** What the last click on an add-to-cart button asked for; EMPTY once the quantity is shown. */
enum class AddToCartButtonState {
    EMPTY,
    ADD_TO_CART,
    REMOVE_TO_CART
}
