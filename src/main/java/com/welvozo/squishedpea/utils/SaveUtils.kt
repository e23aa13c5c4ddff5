package com.welvozo.squishedpea.utils

import android.content.Context
import android.text.Html
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.welvozo.squishedpea.view.MainActivity
import java.text.NumberFormat

// Functions the savings, coupon and weekly ad screens call.

/** 0 for null. */
fun Int?.orZero(): Int = this ?: 0

/** The five-digit zip code of a zip or ZIP+4 code: "12345-6789" gives "12345". */
fun String.toZipString(): String = trim().take(5)

/** The text of a value for a log line: "" for null. */
fun Any?.formatForLog(): String = this?.toString().orEmpty()

/** A server text as shown on a tile: trimmed, "" for null. */
fun String?.formatText(): String = this?.trim().orEmpty()

/** A count as the shopper's locale writes it: 1234 gives "1,234" in the US. */
fun formatCount(count: Int): String = NumberFormat.getIntegerInstance().format(count)

/** The text without its markup, as a screen reader should read it. */
fun CharSequence?.plainText(): String =
    Html.fromHtml(this?.toString().orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString().trim()

/**
 * Makes a screen reader announce [view] as item [position] of a carousel: row 0, column
 * [position] of a one-row collection.
 */
fun AccessibilityHelper.setCarouselItemAccessibilityDelegate(view: View, position: Int) {
    ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setCollectionItemInfo(
                AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, position, 1, false)
            )
        }
    })
}

/** The text of [value], "" for null. */
fun nullToEmpty(value: Any?): String = value.nullToEmpty()

/** A store id as the weekly ad's events send it: the four-digit store number, 101 gives "0101". */
fun Int.formatStoreId(): String = toString().padStart(4, '0')

/** The account a new loyalty card is made for: the first of the shopper's linked ids, "" without one. */
fun getMemberIdFromListOFCards(cards: List<String?>?): String = cards?.firstOrNull { !it.isNullOrEmpty() }.orEmpty()

/** The signed-in shopper's customer id, for the coupon events ("" for a guest or outside the app's activity). */
fun Utility.getCustomerId(context: Context): String =
    (context as? MainActivity)?.getViewModel()?.user?.customerId.orEmpty()
