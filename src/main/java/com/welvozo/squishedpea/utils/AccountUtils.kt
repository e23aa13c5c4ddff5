package com.welvozo.squishedpea.utils

import android.widget.TextView
import com.welvozo.squishedpea.type.ServiceType

// account additions: text helpers the account screens call.

/**
 * A server date as the date formatters read it: trimmed, with the time zone's "Z" written as an
 * offset; null gives "".
 */
fun normalizeDate(value: String?): String =
    value?.trim()?.let { if (it.endsWith("Z")) it.dropLast(1) + "+0000" else it }.orEmpty()

/** The text, or null when there is none. */
fun CharSequence?.toNullableString(): String? = this?.toString()

/** The text, or "" when there is none. */
fun CharSequence?.textToString(): String = this?.toString().orEmpty()

/** The text a view shows, or "". */
fun TextView.textToString(): String = text?.toString().orEmpty()

/** An id as text; null gives "". */
fun Any?.toIdString(): String = this?.toString().orEmpty()

/** A service type as analytics labels it: its raw value; null gives "". */
fun toAnalyticsLabel(serviceType: ServiceType?): String = serviceType?.rawValue.orEmpty()
