package com.welvozo.squishedpea.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A weekly ad's validity date as the ad screens show it ("MM/dd/yyyy"), from the server's
 * "yyyy-MM-dd" (a time part after it is ignored). Text in another form is returned as it is; null
 * gives "".
 */
fun formatWeeklyAdDate(date: String?): String {
    if (date.isNullOrEmpty()) return ""
    return try {
        val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.take(10)) ?: return date
        SimpleDateFormat("MM/dd/yyyy", Locale.US).format(parsed)
    } catch (e: ParseException) {
        date
    }
}

/** A price as text with two decimals ("3.50"); null gives "". */
fun Double?.toPriceText(): String = this?.let { String.format(Locale.US, "%.2f", it) }.orEmpty()

/**
 * A product's size as one text: its size, unit and label joined by spaces, leaving out the
 * missing ones (for example "12 oz").
 */
fun formatDisplayText(size: String?, unit: String?, label: String?): String =
    listOf(size, unit, label).filter { !it.isNullOrBlank() }.joinToString(" ")

/** An image address the image loader can fetch: a scheme-less "//host/path" gets "https:". */
fun String.toImageUrl(): String = if (startsWith("//")) "https:$this" else this

/** A price as the analytics "value" text, with two decimals ("3.50"). */
fun formatPrice(price: Double): String = String.format(Locale.US, "%.2f", price)

/** [uri] as text with [params] added to its query, for the web view a home tile opens. */
fun appendTrackingParams(uri: android.net.Uri, params: Map<String, String>): String =
    params.entries.fold(uri.buildUpon()) { builder, (key, value) -> builder.appendQueryParameter(key, value) }
        .build().toString()
