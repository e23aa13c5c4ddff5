package com.welvozo.squishedpea.shop.view

import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel

/** A past purchases row's cart change, sent as the other product lists send theirs. */
internal fun ProductViewModel.updateCart(cartItemUpdateData: CartItemUpdateData) = updateCartItem(cartItemUpdateData)
