package com.welvozo.squishedpea.listing.data.model

import com.welvozo.squishedpea.GetShoppingListQuery
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery

/**
 * A weekly-ad item on the shopping list as the weekly ad's product: its id, name, brand, picture,
 * prices and description carried over; the fields the list does not hold stay null.
 */
fun GetShoppingListQuery.WeeklyAd.toWeeklyAdProduct(): GetWeeklyAdItemsQuery.Product =
    GetWeeklyAdItemsQuery.Product(
        __typename = "Product",
        baseProductA = null,
        itemLowPrice = currentPrice,
        itemCouponsId = coupons?.firstOrNull()?.id,
        couponOnAd = coupons?.isNotEmpty(),
        categRetailerDept = categories?.firstOrNull(),
        merchandiseType = null,
        externalSku = null,
        brandName = brand,
        c2 = null,
        c3 = null,
        productSeoUrl = webUrl,
        imageUrl = largeImageUrl ?: mediumImageUrl ?: smallImageUrl,
        primarySubCategory = categories?.getOrNull(1),
        secondarySubCategory = categories?.getOrNull(2),
        ads = null,
        itemName = name,
        itemSrp = priceText,
        itemDescription = description,
        itemRetailPrice = currentPrice,
        itemRetailerCategory = categories?.firstOrNull(),
        oldItemRetailPrice = originalPrice,
        limitQtyMin = null,
        limitQtyMax = null,
        custCostType = null,
        custCostUnits = null,
        custCostTotal = null,
        marketplaceName = null,
        unitSize = null,
        superCats = null,
        custCostQty = null,
        custCostUnitThreshold = null,
        movingClearance = null,
        productId = id,
        itemContent = saleStory,
        priceType = null,
        superCatsNonBogo = null,
        productImagesThumbs = images,
        multiplePrice = null,
        multiplePriceLabel = null,
        multiplePriceAmount = null,
        multiplePriceUnit = null,
        priceText = priceText
    )

/** The same product, as the shopping list's weekly-ad row formats it. */
fun GetShoppingListQuery.WeeklyAd.toDisplayData(): GetWeeklyAdItemsQuery.Product = toWeeklyAdProduct()

/** This product with its missing texts as empty strings, as the weekly ad's selection keeps it. */
fun GetWeeklyAdItemsQuery.Product.normalized(): GetWeeklyAdItemsQuery.Product = copy(
    itemCouponsId = itemCouponsId.orEmpty(),
    categRetailerDept = categRetailerDept.orEmpty(),
    brandName = brandName.orEmpty(),
    imageUrl = imageUrl.orEmpty(),
    itemName = itemName.orEmpty(),
    itemSrp = itemSrp.orEmpty(),
    itemDescription = itemDescription.orEmpty(),
    custCostType = custCostType.orEmpty(),
    custCostUnits = custCostUnits.orEmpty(),
    custCostTotal = custCostTotal.orEmpty(),
    unitSize = unitSize.orEmpty(),
    productId = productId.orEmpty(),
    priceType = priceType.orEmpty()
)

/** A weekly ad product as a listing row, as the coupon lists' weekly ad deals hand it on. */
fun GetWeeklyAdItemsQuery.Product.toProductItem(): com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel.DataItem.ProductItem =
    com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel.DataItem.ProductItem(
        productData = ProductData(
            productId = productId.orEmpty(),
            name = itemName.orEmpty(),
            brand = brandName,
            imageUrl = ProductData.ImageUrl(url = imageUrl)
        )
    )
