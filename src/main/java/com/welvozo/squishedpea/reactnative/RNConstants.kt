package com.welvozo.squishedpea.reactnative

/**
 * Stored as the native event endpoint when back navigation returns to the cart.
 */
const val REACT_NATIVE_EVENT_CART = "CART"
