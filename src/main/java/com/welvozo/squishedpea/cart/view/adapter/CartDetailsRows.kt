package com.welvozo.squishedpea.cart.view.adapter

import com.welvozo.squishedpea.fragment.CartDetails

/*
 * The cart details fragment read as the cart list's rows, under the names CartListLambda builds
 * the list by.
 */

/** The number of products in the cart. */
val CartDetails.count: Int?
    get() = cartCount

/**
 * The products removed from the cart that the list still shows under their own header. The cart
 * details query selects no removed items, so there are none.
 */
val CartDetails.removedItems: List<CartDetails.Item?>?
    get() = null

/** The product a cart row shows for this cart item, from the item and its product fragment. */
val CartDetails.Item.cartItem: CartItem.Product
    get() {
        val details = product?.product
        return CartItem.Product(
            productId = productId?.toString() ?: details?.prodId?.toString().orEmpty(),
            name = title ?: details?.name,
            size = details?.size,
            unitOfMeasure = details?.unitMeasure,
            price = price ?: details?.price,
            regularPrice = details?.regularPrice,
            quantity = quantity,
            flags = CartItem.Flags(onSale = details?.flags?.sale),
            image = CartItem.Image(
                small = details?.image?.small,
                medium = details?.image?.medium,
                large = details?.image?.large
            ),
            substitute = substituteName?.let { CartItem.Substitute(name = it) },
            substitutionAllowed = substitutionsAllowed,
            // The recommended substitute the shopper chose (the row's substitution button names it); the
            // cart details carry its name, not its id.
            userSubstitution = substituteName?.let { CartItem.UserSubstitution(name = it) },
            category = details?.rootCatName.orEmpty(),
            isOutOfStock = details?.flags?.outOfStock,
            message = substitutionMessage,
        )
    }

/** A removed item's product (see [removedItems]). */
val CartDetails.Item.cartProduct: CartItem.Product
    get() = cartItem
