package com.welvozo.squishedpea.utils

import android.graphics.Rect
import androidx.fragment.app.Fragment
import java.security.MessageDigest
import java.util.Locale

// Helpers the cart, checkout and pickup arrival screens call.

fun String?.orDefault(): String = this ?: ""

fun Double?.orDefault(): Double = this ?: 0.0

fun Int?.orDefault(): Int = this ?: 0

fun Boolean?.orDefault(): Boolean = this ?: false

/** A flag as a query parameter value: "true" or "false". */
fun Boolean.toQueryValue(): String = toString()

/** A value as analytics sends it: "" for null. */
fun Any?.toAnalyticsString(): String = this?.toString().orEmpty()

/** Text as a screen reader should read it: "$" spoken as dollars and no line breaks. */
fun CharSequence?.toAccessibleText(): String =
    this?.toString().orEmpty().replace("\n", " ").replace("$", " dollars ").trim()

/** A product's size for display, e.g. "16 oz", falling back to its size text. */
fun formatSize(sizeValue: Double?, size: String?, unitOfMeasure: String?): String {
    if (sizeValue == null || unitOfMeasure.isNullOrBlank()) return size.orEmpty()
    val value = if (sizeValue % 1.0 == 0.0) sizeValue.toLong().toString() else sizeValue.toString()
    return "$value ${unitOfMeasure.lowercase(Locale.getDefault())}"
}

/** A category as a section header: trimmed, with each word capitalised. */
fun toHeaderTitle(category: String?): String = category.orEmpty().trim().split(" ")
    .joinToString(" ") { word -> word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) } }

/** The pickup summary as the phone field shows it: trimmed. */
fun formatSummary(summary: String?): String = summary.orEmpty().trim()

/** SHA-256 of [value] in lower-case hex; "" for null. */
fun hashString(value: String?): String {
    if (value == null) return ""
    val digest = MessageDigest.getInstance("SHA-256").digest(value.toByteArray())
    return digest.joinToString("") { "%02x".format(it) }
}

/** The area the fragment's window covers on screen. */
fun Fragment.getScreenBounds(): Rect {
    val metrics = resources.displayMetrics
    return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
}

/** An amount as the gift card screen shows it, e.g. 25.0 as "$25.00". */
fun Double.formatCurrency(): String = String.format(Locale.US, "$%.2f", this)

/** An entered amount as a number's text: "$1,250.5" gives "1250.5"; empty text gives "0". */
fun CharSequence?.toAmountString(): String =
    this?.toString()?.replace("$", "")?.replace(",", "")?.trim()?.ifEmpty { "0" } ?: "0"

/** A CMS link with the content's [referral] ("content | path | key") as its referral parameter, as the web page reads it. */
fun android.net.Uri.resolveUrl(referral: String): String =
    if (referral.isEmpty()) toString() else buildUpon().appendQueryParameter("referral", referral).build().toString()
