package com.welvozo.squishedpea.payment.view

import com.welvozo.squishedpea.fragment.CartDetails

/*
 * The SNAP screen reads the cart under another version's names: the items as cartItems, each row
 * as its own cartItem, eligible for SNAP when its product is.
 */

internal val CartDetails.cartItems: List<CartDetails.Item?>?
    get() = items

internal val CartDetails.Item.cartItem: CartDetails.Item
    get() = this

internal val CartDetails.Item.isSnapEligible: Boolean?
    get() = product?.product?.ebtEligible
