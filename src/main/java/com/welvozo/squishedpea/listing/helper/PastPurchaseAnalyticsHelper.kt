/*
 * Turns one ProductData and its list context into a Firebase Analytics item Bundle, through one
 * stateless function whose result a caller attaches to an event. Fields are written in a fixed
 * order, and the coupon, discount and quantity keys are added only when they carry a value.
 */
package com.welvozo.squishedpea.listing.helper

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.utils.toAnalyticsText
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
object PastPurchaseAnalyticsHelper {
    val shownIndices: LinkedHashSet<Int> = linkedSetOf()
    /**
     * Empty list arguments fall back to siteLocation instead of being written empty: itemListId
     * "", itemListName "Deals" and siteLocation "home" give ITEM_LIST_ID "home" and ITEM_LIST_NAME
     * "Deals".
     */
    fun buildItemBundle(
        productItems: ProductData,
        position: Int,
        siteLocation: String,
        quantity: Int,
        itemListId: String,
        itemListName: String
    ): Bundle {
        val itemParams = Bundle()
        itemParams.putString(FirebaseAnalytics.Param.ITEM_ID, productItems.productId)
        itemParams.putString(FirebaseAnalytics.Param.ITEM_NAME, productItems.name)
        // COUPON is written only when hasCoupon is true and both nested coupon objects are
        // non-null, so a flagged product with no coupon data simply lacks the key.
        if (productItems.hasCoupon) {
            val coupon = productItems.coupon?.coupon
            if (coupon != null) {
                itemParams.putString(FirebaseAnalytics.Param.COUPON, coupon.code)
            }
        }
        itemParams.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        // Regular 5.0 and sale 3.5 give a discount of 1.5. Equal prices give 0.0, which is not
        // written. A sale price above the regular price gives a negative amount, which is written.
        val discount = if (productItems.salePrice != productItems.regularPrice) {
            productItems.regularPrice.minus(productItems.salePrice)
        } else 0.0
        if (discount != 0.0) {
            itemParams.putDouble(FirebaseAnalytics.Param.DISCOUNT, discount)
        }
        // The position is written unchanged, so a 0-based caller position stays 0-based in INDEX.
        itemParams.putInt(FirebaseAnalytics.Param.INDEX, position)
        itemParams.putString(FirebaseAnalytics.Param.ITEM_BRAND, productItems.brand)
        itemParams.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productItems.category)
        // Only the first true flag is written, checked in the order new arrival, on sale, out of
        // stock, long term out of stock. With null flags or no true flag, the empty builder still
        // goes through toAnalyticsText.
        val dimension = StringBuilder("")
        if (productItems.flags?.newArrival == true) {
            dimension.append("new arrival")
        } else if (productItems.flags?.onSale == true) {
            dimension.append("on sale")
        } else if (productItems.flags?.outOfStock == true) {
            dimension.append("out of stock")
        } else if (productItems.flags?.longTermOutOfStock == true) {
            dimension.append("long term out of stock")
        }
        itemParams.putString("item_category5", dimension.toAnalyticsText())
        if (itemListId.isNotEmpty()) {
            itemParams.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, itemListId)
        } else {
            itemParams.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, siteLocation)
        }
        if (itemListName.isNotEmpty()) {
            itemParams.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, itemListName)
        } else {
            itemParams.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, siteLocation)
        }
        val dimension2 = StringBuilder("")
        // ebt wins over marketplace when both are true, and a null flag counts as not set.
        if (productItems.ebtEligible == true) {
            dimension2.append("ebt")
        } else if (productItems.isMarketplace == true) {
            dimension2.append("marketplace")
        }
        itemParams.putString(FirebaseAnalytics.Param.ITEM_VARIANT, dimension2.toAnalyticsText())
        if ("".isNotEmpty()) {
            itemParams.putString("location_id", "")
        }
        if ("".isNotEmpty()) {
            itemParams.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "")
        }
        if ("".isNotEmpty()) {
            itemParams.putString("location_id", "")
        }
        // PRICE is the regular price, so a discounted item reports its full price alongside
        // DISCOUNT.
        itemParams.putDouble(FirebaseAnalytics.Param.PRICE, productItems.regularPrice)
        // A quantity of 0 means no quantity, so the key is left out.
        if (quantity != 0) {
            itemParams.putInt(FirebaseAnalytics.Param.QUANTITY, quantity)
        }
        return itemParams
    }
}
