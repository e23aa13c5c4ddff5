package com.welvozo.squishedpea.cart.data.model.dataclass

import com.welvozo.squishedpea.cart.view.adapter.CartItem
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.listing.data.model.ProductData

/**
 * One requested change of a product's cart quantity, as the product lists, detail screens and the
 * cart send it to ProductViewModel.updateCartItem. The first twenty values are also passed by
 * position, so their order is fixed.
 */
data class CartItemUpdateData(
    val productId: Long,
    val quantity: Int,
    val previousQuantity: Int = 0,
    val couponId: String? = null,
    val bmsmId: String? = null,
    val position: Int = -1,
    val cartItemId: String? = null,
    val forwardOrderDate: String? = null,
    val category: String? = null,
    val productName: String? = null,
    val brandName: String? = null,
    val price: Double? = null,
    val regularPrice: Double? = null,
    val size: String? = null,
    val maxQuantity: Int? = null,
    val isMovable: Boolean = false,
    val isAddToCartEvent: Boolean = false,
    val fromAddToOrder: Boolean = false,
    val addToCartSourceType: AddToCartSourceType? = null,
    val updateCartRequest: UpdateCartRequest? = null,
    val imageUrl: String? = null,
    val updatedProductData: Product? = null,
) {
    /** Where the add came from (the sending list's page location), for the add-to-cart event. */
    var pageLocation: Int? = null

    /** The product's code, for the add-to-cart event. */
    var productCode: String? = null

    /** The grid column of the row the update came from. */
    var columnIndex: Int = 0

    /** The order, shared list and source an add-to-order confirmation sends the update with. */
    var orderId: String? = null
    var isSharedList: Boolean? = null
    var unifiId: String? = null
    var source: String? = null

    /** The product's own-brand, catch-weight and curbside flags, as the add-to-order confirmation sends them. */
    var isItemOwnBrand: Boolean = false
    var isItemCatchWeight: Boolean = false
    var isItemCurbsideEligible: Boolean = false

    /** The sale price and unit of measure some screens read the update by. */
    val salePrice: Double?
        get() = price

    var unitOfMeasure: String? = null

    val maxOrderQuantity: Int?
        get() = maxQuantity

    /** An added product shows the cart message; a quantity change of a product already in the cart does not. */
    fun shouldShowCartMessage(): Boolean = isAddToCart()

    /** Whether the product is restricted (e.g. age-restricted), as the results list reports it. */
    var isRestricted: Boolean = false

    /** Whether the sponsored lists' ad ids are refreshed after the update. */
    var updateSponsoredListAdIds: Boolean = false

    /** The store the update is made for. */
    var storeId: String? = null

    /** The shopper's instructions for the item. */
    var instructions: String? = null

    /** Whether the cart call is made even when the quantity did not change. */
    var isForceCartCall: Boolean = false

    /** The list the product was added from and its position there, for analytics. */
    var listName: String? = null
    var listPosition: Int? = null

    /** The message the bottom bar shows for the update, and whether it is sent even over the limit. */
    var bottomBarMessage: String? = null
    var addAnyway: Boolean = false

    companion object {
        /**
         * The update a cart row sends when its quantity changes to [value]: the row's product
         * with the quantity it held before, from the list [type]. [action] is the change the row
         * reported; the update itself does not depend on it.
         */
        fun create(
            cartItem: CartItem.Item,
            action: String,
            value: Int,
            position: Int,
            type: AddToCartSourceType = AddToCartSourceType.CART,
        ) = CartItemUpdateData(
            productId = cartItem.product.productId.toLongOrNull() ?: cartItem.id,
            quantity = value,
            previousQuantity = cartItem.quantity,
            position = position,
            productName = cartItem.product.name,
            price = cartItem.product.price,
            regularPrice = cartItem.product.regularPrice,
            size = cartItem.product.size,
            addToCartSourceType = type,
        )
    }

    /** Whether this update adds to the cart (rather than changing a quantity already there). */
    fun isAddToCart(): Boolean = isAddToCartEvent || previousQuantity == 0

    /** Names some screens read the same values by. */
    val sourceType: AddToCartSourceType?
        get() = addToCartSourceType

    val adapterPosition: Int
        get() = position

    val categoryName: String?
        get() = category

    val sizeDescription: String?
        get() = size

    val quantityLimit: Int?
        get() = maxQuantity

    /**
     * The form the sponsored, BMSM, out-of-stock and coupon lists send: the product and its
     * add-to-cart event values under their event names.
     */
    constructor(
        addtocartProdId: Long,
        addtocartQuantity: Int,
        addtocartPageLocation: Int,
        couponIdRedeemed: String? = null,
        bmsmId: String? = null,
        position: Int,
        productCode: String?,
        sourceType: AddToCartSourceType?,
        updateSponsoredListAdIds: Boolean = false,
        productTitle: String?,
        productImageUrl: Any?,
        productRegularPrice: Double?,
        productSalePrice: Double?,
        productSize: String?,
        productMaxQuantity: Int?,
        isrestricted: Boolean = false,
    ) : this(
        productId = addtocartProdId,
        quantity = addtocartQuantity,
        couponId = couponIdRedeemed,
        bmsmId = bmsmId,
        position = position,
        productName = productTitle,
        price = productSalePrice,
        regularPrice = productRegularPrice,
        size = productSize,
        maxQuantity = productMaxQuantity,
        isAddToCartEvent = true,
        addToCartSourceType = sourceType,
        imageUrl = (productImageUrl as? ProductData.ImageUrl)?.url ?: productImageUrl as? String,
    ) {
        this.pageLocation = addtocartPageLocation
        this.productCode = productCode
        this.updateSponsoredListAdIds = updateSponsoredListAdIds
        this.isRestricted = isrestricted
    }

    /** The short form the order-confirmation and list callbacks send: product, store, promo and BMSM. */
    constructor(
        productId: Long,
        quantity: Int,
        storeId: Int,
        promoId: String?,
        bmsmId: String?,
        bmsmPos: Int,
        sourceScreen: AddToCartSourceType?,
    ) : this(
        productId = productId,
        quantity = quantity,
        couponId = promoId,
        bmsmId = bmsmId,
        position = bmsmPos,
        addToCartSourceType = sourceScreen,
    ) {
        this.storeId = storeId.toString()
    }

    /**
     * The form the bonus and special offer screens send after the add-to-order dialog: every value
     * by name, the pending quantity and the item's instructions.
     */
    constructor(
        prodId: Long,
        qty: Int,
        pendingQty: Int,
        couponId: String?,
        bmsmId: String?,
        position: Int,
        instructions: String?,
        productName: String?,
        brandName: String?,
        categoryName: String?,
        price: Double?,
        regularPrice: Double?,
        sizeDescription: String?,
        quantityLimit: Int?,
        isForceCartCall: Boolean,
        addToCartSourceType: AddToCartSourceType?,
    ) : this(
        productId = prodId,
        quantity = qty,
        previousQuantity = pendingQty,
        couponId = couponId,
        bmsmId = bmsmId,
        position = position,
        category = categoryName,
        productName = productName,
        brandName = brandName,
        price = price,
        regularPrice = regularPrice,
        size = sizeDescription,
        maxQuantity = quantityLimit,
        addToCartSourceType = addToCartSourceType,
    ) {
        this.instructions = instructions
        this.isForceCartCall = isForceCartCall
    }

    /**
     * The form the shop sales screens send after the add-to-order dialog: the requested
     * quantities, the bottom bar's message and the list the product came from.
     */
    constructor(
        productId: Long,
        qtyRequested: Int,
        quantityRequested: Int,
        addAnyway: Boolean,
        couponId: String?,
        bmsmId: String?,
        position: Int,
        bottomBarMessage: String?,
        productName: String?,
        brandName: String?,
        categoryName: String?,
        price: Double?,
        regularPrice: Double?,
        listName: String?,
        listPosition: Int?,
        sourceType: AddToCartSourceType?,
    ) : this(
        productId = productId,
        quantity = qtyRequested,
        previousQuantity = quantityRequested,
        couponId = couponId,
        bmsmId = bmsmId,
        position = position,
        category = categoryName,
        productName = productName,
        brandName = brandName,
        price = price,
        regularPrice = regularPrice,
        addToCartSourceType = sourceType,
    ) {
        this.bottomBarMessage = bottomBarMessage
        this.listName = listName
        this.listPosition = listPosition
        this.addAnyway = addAnyway
    }

    /**
     * The form the add-to-order confirmation sends: the quantity for the chosen order, the list and
     * source it came from, and the product's details by name.
     */
    constructor(
        prodId: Long,
        pickupQty: Int,
        isSharedList: Boolean?,
        orderId: String?,
        unifiId: String?,
        couponId: String,
        source: String,
        productName: String?,
        brandName: String?,
        categoryName: String?,
        price: Double?,
        salePrice: Double?,
        unitOfMeasure: String?,
        maxOrderQuantity: Int?,
        isItemOwnBrand: Boolean,
        isItemCatchWeight: Boolean,
        isItemCurbsideEligible: Boolean,
        sourceType: AddToCartSourceType?,
    ) : this(
        productId = prodId,
        quantity = pickupQty,
        couponId = couponId,
        category = categoryName,
        productName = productName,
        brandName = brandName,
        price = salePrice ?: price,
        regularPrice = price,
        maxQuantity = maxOrderQuantity,
        fromAddToOrder = true,
        addToCartSourceType = sourceType,
    ) {
        this.isSharedList = isSharedList
        this.orderId = orderId
        this.unifiId = unifiId
        this.source = source
        this.unitOfMeasure = unitOfMeasure
        this.isItemOwnBrand = isItemOwnBrand
        this.isItemCatchWeight = isItemCatchWeight
        this.isItemCurbsideEligible = isItemCurbsideEligible
    }

    /** The offer the change was made under (the past purchases rows' form). */
    var offerId: String? = null

    /**
     * The past purchases rows' form: the product, its new quantity, the row's container (page
     * location) and index, its coupons and offer, and the product's texts and prices for the
     * add-to-cart event.
     */
    constructor(
        prodId: Long,
        prodQty: Int,
        prodPos: Int,
        couponId: String?,
        bmsmId: String?,
        items: Int,
        offerId: String?,
        prodDesc: String?,
        prodBrand: String?,
        prodPrice: Double?,
        prodSalePrice: Double?,
        prodSize: String?,
        prodImgUrl: String?,
        sourceType: AddToCartSourceType?,
        prodPrevQty: Int = 0,
    ) : this(
        productId = prodId,
        quantity = prodQty,
        previousQuantity = prodPrevQty,
        couponId = couponId,
        bmsmId = bmsmId,
        position = items,
        productName = prodDesc,
        brandName = prodBrand,
        price = prodSalePrice,
        regularPrice = prodPrice,
        size = prodSize,
        isAddToCartEvent = prodQty > prodPrevQty,
        addToCartSourceType = sourceType,
        imageUrl = prodImgUrl,
    ) {
        pageLocation = prodPos
        this.offerId = offerId
    }
}
