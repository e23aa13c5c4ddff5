package com.welvozo.squishedpea.listing.data.model

import com.welvozo.squishedpea.fragment.Product

/**
 * A product as the listing screens show it: made from the product fragment of the product queries
 * (see [toListingProduct]) with the quantity the cart holds. Prices are plain numbers (0 when the
 * server sends none); [price] is what the shopper pays now and [regularPrice] the price before a
 * sale.
 */
data class ProductData(
    val productId: String = "",
    val name: String = "",
    val brand: String? = null,
    val size: String? = null,
    val price: Double = 0.0,
    val regularPrice: Double = 0.0,
    val unitPrice: Double? = null,
    val regularUnitPrice: Double? = null,
    val unitOfMeasure: String? = null,
    val imageUrl: ImageUrl = ImageUrl(),
    val carouselImages: List<Product.CarouselImage?> = emptyList(),
    val hasCoupon: Boolean = false,
    val coupon: Coupon? = null,
    val availableDisplayCoupons: List<CouponDetail>? = null,
    val flags: Flags? = null,
    val aisle: String? = null,
    val category: String? = null,
    val department: String? = null,
    val categoryId: String? = null,
    val subCategory: String? = null,
    val upc: String? = null,
    val ratingsId: String? = null,
    /** The words that search for products like this one (its brand). */
    val searchKey: String = "",
    val ebtEligible: Boolean? = null,
    val isMarketplace: Boolean? = null,
    val isVariableWeight: Boolean? = null,
    val weightRange: com.welvozo.squishedpea.fragment.WeightRange? = null,
    val hasBmsm: Boolean = false,
    val bmsmPodGroupId: String? = null,
    val bmsmTiers: List<BmsmTier?>? = null,
    val variants: List<Variant?>? = null,
    val isSponsored: Boolean? = null,
    val isPromotedProduct: Boolean? = null,
    val sponsoredAdId: String? = null,
    val isHaveSwapAndSave: Boolean? = null,
    val stockShip2me: Boolean? = null,
    val isShip2Me: Boolean? = null,
    val isRestricted: Boolean? = null,
    val isOutOfStock: Boolean = false,
    val maxQuantity: Int = 99,
    var cartQuantity: Int = 0,
    val tagText: String? = null,
    val nutritionalInfo: Product.NutritionalInfo? = null,
    val extendedInfo: Product.ExtendedInfo? = null,
    val sustainabilityRating: Int? = null,
    val guidingStars: Int? = null,
    /** Flags beyond [flags] (e.g. "gluten free"), as analytics reports them. */
    val secondaryFlags: List<String>? = null,
    /** The sponsored-ad data of a sponsored result: the address its click is reported to. */
    val citrusAd: CitrusAdInfo? = null,
    /** How the home screen's past-purchase card lays the product out. */
    val isWide: Boolean = false,
    val isCompact: Boolean = false,
    /** The online-only marks of the product: its tooltip, was/now pricing and new flag. */
    val onlineOnlyDisplayAttr: OnlineOnlyDisplayAttr? = null,
    val isPSExclusive: Boolean? = null,
    var isSelectedForSwapAndSave: Boolean? = null
) {
    data class OnlineOnlyDisplayAttr(
        val tooltip: String? = null,
        val wasNow: Boolean? = null,
        val isNew: Boolean? = null
    )

    /** The price, weight and size fields under the names the past-purchase and shopping-list cards read. */
    val variableWeight: Boolean?
        get() = isVariableWeight

    val pricePerUnit: Double
        get() = unitPrice ?: 0.0

    val wasPricePerUnit: Double
        get() = regularUnitPrice ?: 0.0

    val unitOfMeasureCode: String?
        get() = unitOfMeasure

    val unitOfMeasureSize: String?
        get() = size

    /** The unit price with two decimals, as the cards' "size · $unit price / unit" line reads it. */
    val unitOfMeasureQty: String?
        get() = unitPrice?.let { String.format(java.util.Locale.US, "%.2f", it) }

    val sizeUnit: String?
        get() = unitOfMeasure

    val sizeDescription: String?
        get() = size

    val weightedPrice: Double
        get() = price

    /** The secondary flags, EBT eligibility and promotion flag under the names analytics reads. */
    val extraFlags: List<String>?
        get() = secondaryFlags

    val isEbtEligible: Boolean?
        get() = ebtEligible

    val isPromoted: Boolean?
        get() = isPromotedProduct

    data class CitrusAdInfo(val clickUrl: String? = null)

    /** The product's code and category, as the add-to-cart events report them. */
    data class Details(val code: String?, val category: String?)

    val details: Details
        get() = Details(productId, category)

    /** The coupon, EBT and coupon-list fields under the names analytics reads them by. */
    val productCoupon: Coupon?
        get() = coupon

    val isEbt: Boolean?
        get() = ebtEligible

    val availableCoupons: List<CouponDetail>?
        get() = availableDisplayCoupons

    /** The product's id, as the shopping-list and cart calls name it. */
    val id: String
        get() = productId

    /** The product's id, as the detail screen's arguments name it. */
    val prodId: String
        get() = productId

    /** The product's display name. */
    val description: String
        get() = name

    val title: String
        get() = name

    val productName: String
        get() = name

    val brandName: String?
        get() = brand

    /** The sale price: the price now. */
    val salePrice: Double
        get() = price

    /** The size as the list rows show it beside the price. */
    val customerFriendlySize: String?
        get() = size

    /** The product's offer (its buy-more-save-more group), as the past purchases' cart handler reads it. */
    val offer: Offer
        get() = Offer(bmsmPodGroupId)

    data class Offer(val id: String?)

    /** The product's picture, as the past purchases' cart handler sends it. */
    val imageId: String?
        get() = imageUrl.url

    /** The size as a result's click analytics label it. */
    val sizeLabel: String?
        get() = size

    val priceUnitOfMeasurement: String?
        get() = unitOfMeasure

    /** The quantity in the cart, as the add-to-cart buttons and the shopping list name it. */
    var quantity: Int
        get() = cartQuantity
        set(value) {
            cartQuantity = value
        }

    val productImageUrl: ImageUrl
        get() = imageUrl

    /** The product's picture, as the product cards name it. */
    val image: ImageUrl
        get() = imageUrl

    /** Whether the product is sold by weight, as the cards name it. */
    val isWeighted: Boolean?
        get() = isVariableWeight

    /** The unit the price is per (lb, oz, ea), as the cards name it. */
    val unit: String?
        get() = unitOfMeasure

    val unitLabel: String?
        get() = unitOfMeasure

    val unitMeasure: String?
        get() = unitOfMeasure

    /** The price before a sale, as the cards name it. */
    val originalPrice: Double
        get() = regularPrice

    /** Whether a cheaper product can be swapped in, as the cards name it. */
    val swapAvailable: Boolean?
        get() = isHaveSwapAndSave

    val hasSwapOption: Boolean?
        get() = isHaveSwapAndSave

    /** The weights a weighted product is sold in, as the result rows name them. */
    val weightedList: com.welvozo.squishedpea.fragment.WeightRange?
        get() = weightRange

    /**
     * The product's image addresses: [defaultImage] is the one a list row shows, [url] the
     * largest one.
     */
    data class ImageUrl(
        val defaultImage: String? = null,
        val url: String? = null
    )

    /** The product's coupon: the offer in the shape the coupon rows read it. */
    data class Coupon(
        val coupon: CouponDetail
    )

    data class CouponDetail(
        val couponId: String = "",
        val title: String? = null,
        val description: String? = null,
        val isClipped: Boolean = false,
        val clippingRequired: Boolean? = null,
        val startDate: String? = null,
        val endDate: String? = null,
        val maxDiscount: Double? = null
    ) {
        /** The coupon's code, as analytics reports it: its id. */
        val code: String
            get() = couponId
    }

    /**
     * The product's flags as the list rows read them; [isOnSale] and [isNew] are the server's
     * sale and new-arrival flags.
     */
    data class Flags(
        val isOnSale: Boolean? = null,
        val isNew: Boolean? = null,
        val isNameHighlighted: Boolean? = null,
        val outOfStock: Boolean? = null,
        val longTermOutOfStock: Boolean? = null,
        val organic: Boolean? = null,
        val privateLabel: Boolean? = null
    ) {
        /** Whether the product can be bought now: it is not out of stock. */
        val isAvailable: Boolean?
            get() = if (longTermOutOfStock == true) false else outOfStock?.not()

        val onSale: Boolean?
            get() = isOnSale

        val newArrival: Boolean?
            get() = isNew

        val newItem: Boolean?
            get() = isNew

        /** The store-brand label, as the cards' titles show it. */
        val label: Boolean?
            get() = privateLabel

        val titleBadge: Boolean?
            get() = privateLabel

        val isBrandVisible: Boolean?
            get() = privateLabel
    }

    data class WeightRange(
        val minValue: Double? = null,
        val maxValue: Double? = null,
        val interval: Double? = null
    )

    /** A buy-more-save-more tier: [bmsmTiers] holds its details. */
    data class BmsmTier(
        val bmsmTiers: BmsmTierDetail? = null
    )

    data class BmsmTierDetail(
        val description: String? = null,
        val discount: Double? = null,
        val price: Double? = null,
        val type: String? = null,
        val units: Int? = null
    )

    /** Another option of the same product (a size or flavour): its label and product id. */
    data class Variant(
        val productId: String? = null,
        val optionLabel: String? = null,
        val sequence: Int? = null
    )

    companion object {
        /** [product] with [quantity] in the cart. */
        fun withQuantity(product: ProductData, quantity: Int): ProductData = product.updateProductData(quantity)
    }
}

/**
 * The product fragment as a listing product, holding [quantity] as its cart quantity. A missing
 * price is 0; the regular price falls back to the price.
 */
fun Product.toListingProduct(quantity: Int): ProductData {
    val price = price ?: 0.0
    return ProductData(
        productId = prodId?.toString().orEmpty(),
        name = name.orEmpty(),
        brand = brand,
        size = size,
        price = price,
        regularPrice = regularPrice ?: price,
        unitPrice = unitPrice,
        regularUnitPrice = weightedRegularPrice,
        unitOfMeasure = unitMeasure,
        imageUrl = ProductData.ImageUrl(
            defaultImage = image?.medium ?: image?.small,
            url = image?.xlarge ?: image?.large ?: image?.medium
        ),
        carouselImages = carouselImages.orEmpty(),
        hasCoupon = hasCoupon == true,
        coupon = coupon?.coupon?.let {
            ProductData.Coupon(
                ProductData.CouponDetail(
                    couponId = it.id.orEmpty(),
                    title = it.title,
                    description = it.description,
                    isClipped = it.loaded == true,
                    clippingRequired = it.clippingRequired,
                    startDate = it.startDate,
                    endDate = it.endDate,
                    maxDiscount = it.maxDiscount
                )
            )
        },
        availableDisplayCoupons = availableDisplayCoupons?.filterNotNull()?.map {
            ProductData.CouponDetail(
                couponId = it.id.orEmpty(),
                title = it.title,
                description = it.description,
                isClipped = it.loaded == true,
                clippingRequired = it.clippingRequired,
                startDate = it.startDate,
                endDate = it.endDate,
                maxDiscount = it.maxDiscount
            )
        },
        flags = flags?.let {
            ProductData.Flags(
                isOnSale = it.sale,
                isNew = it.newArrival,
                outOfStock = it.outOfStock,
                longTermOutOfStock = it.longTermOutOfStock,
                organic = it.organic,
                privateLabel = it.privateLabel
            )
        },
        aisle = aisle,
        category = rootCatName,
        department = rootCatName,
        categoryId = rootCatId?.toString(),
        subCategory = subcatName,
        upc = upc,
        ratingsId = reviewId,
        searchKey = brand.orEmpty(),
        ebtEligible = ebtEligible,
        isMarketplace = isMarketplaceProduct,
        isVariableWeight = variableWeight,
        weightRange = weightRange?.weightRange,
        hasBmsm = bmsm == true,
        bmsmPodGroupId = bmsmPodGroupId?.toString(),
        bmsmTiers = bmsmTiers?.map { tier ->
            tier?.bmsmTiers?.let {
                ProductData.BmsmTier(
                    ProductData.BmsmTierDetail(
                        description = it.description,
                        discount = it.discount,
                        price = it.discountedPrice,
                        type = it.type,
                        units = it.units
                    )
                )
            }
        },
        variants = options?.map {
            it?.let { option ->
                ProductData.Variant(option.productId?.toString(), option.optionLabel, option.sequence)
            }
        },
        isSponsored = sponsoredProductInfo?.adId != null,
        sponsoredAdId = sponsoredProductInfo?.adId,
        isHaveSwapAndSave = eligibleForSwapNSave,
        isOutOfStock = flags?.outOfStock == true || flags?.longTermOutOfStock == true,
        cartQuantity = quantity,
        nutritionalInfo = nutritionalInfo,
        extendedInfo = extendedInfo,
        sustainabilityRating = sustainabilityRating,
        guidingStars = guidingStars
    )
}

/**
 * This product with [quantity] in the cart and, where given, another coupon.
 */
fun ProductData.updateProductData(quantity: Int, coupon: ProductData.Coupon? = this.coupon): ProductData =
    copy(cartQuantity = quantity, coupon = coupon)
