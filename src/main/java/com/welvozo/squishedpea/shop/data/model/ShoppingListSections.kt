package com.welvozo.squishedpea.shop.data.model

import com.welvozo.squishedpea.GetShoppingListQuery

/** The shopping list's products section: its rows. */
data class ProductItem(val products: List<ShoppingListData>)

/** The shopping list's coupons section: its rows. */
data class CouponItem(val coupons: List<ShoppingListData>)

/** The shopping list's weekly-ad deals section: its rows. */
data class WeeklyAdsItem(val weeklyAds: List<ShoppingListData>)

/** The items the shopper wrote into the list as plain text. */
data class WriteInsItem(val writeIns: List<GetShoppingListQuery.Text>)
