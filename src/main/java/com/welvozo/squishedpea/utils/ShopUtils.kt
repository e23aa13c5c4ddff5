package com.welvozo.squishedpea.utils

import android.content.Context
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.view.MainActivity
import java.util.Locale

// Helpers the shop screens (shop tab, shopping list, all specials, past purchases) call.

/** The amount with two decimals and no currency sign: 3.5 gives "3.50"; null gives "". */
fun Double?.formatPrice(): String = this?.let { String.format(Locale.US, "%.2f", it) }.orEmpty()

/** An amount given as text, with two decimals: "3.5" gives "3.50"; text that is no number gives "". */
fun String?.formatPrice(): String = this?.toDoubleOrNull().formatPrice()

/** A quantity or price with two decimals: 2.0 gives "2.00". */
fun Double.formatDecimal(): String = String.format(Locale.US, "%.2f", this)

/** The text of [value]; null gives "". */
fun toNonNullString(value: Any?): String = value?.toString().orEmpty()

/** The store the cart is served from, as the cart messages name it: "store 123". */
fun getServiceLocationText(context: Context, storeId: Any?): String =
    context.getString(R.string.shop_service_location, storeId?.toString().orEmpty())

/**
 * Tells the shopper the cart changed: added to or updated in the cart of [serviceLocationText].
 * [storeId] and [isFromDetail] name where the change came from; the message is the same.
 */
fun showCartUpdate(
    isAddToCart: Boolean,
    activity: MainActivity,
    serviceLocationText: String,
    storeId: Any?,
    isFromDetail: Boolean
) {
    val message = activity.getString(
        if (isAddToCart) R.string.shop_added_to_cart else R.string.shop_cart_updated,
        serviceLocationText
    )
    activity.showMessage(message)
}
