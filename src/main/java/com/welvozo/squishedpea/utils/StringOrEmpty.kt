package com.welvozo.squishedpea.utils

/*
 * Text of any value for display, analytics and requests: the value's toString(), or "" for null.
 * The code calls this under several names; each name below is one of them.
 */

fun Any?.toStringOrEmpty(): String = this?.toString() ?: ""

fun Any?.toSafeString(): String = toStringOrEmpty()

fun Any?.textOf(): String = toStringOrEmpty()

fun Any?.nullToEmpty(): String = toStringOrEmpty()

fun Any?.toText(): String = toStringOrEmpty()

@JvmName("textOfValue")
fun toText(value: Any?): String = value.toStringOrEmpty()

fun Any?.safeString(): String = toStringOrEmpty()

fun Any?.toPlainString(): String = toStringOrEmpty()

fun Any?.orEmptyString(): String = toStringOrEmpty()

fun Any?.toDisplayString(): String = toStringOrEmpty()

fun Any?.textOrEmpty(): String = toStringOrEmpty()

fun Any?.nonNullString(): String = toStringOrEmpty()

fun Any?.emptyIfNull(): String = toStringOrEmpty()

@JvmName("emptyIfNullOf")
fun emptyIfNull(value: Any?): String = value.toStringOrEmpty()

fun Any?.asText(): String = toStringOrEmpty()

fun displayText(value: Any?): String = value.toStringOrEmpty()

fun Any?.toAnalyticsValue(): String = toStringOrEmpty()

fun Any?.toAnalyticsText(): String = toStringOrEmpty()

fun Any?.formatCategory(): String = toStringOrEmpty()

/** The text with surrounding blanks removed; "" for null. */
fun Any?.toTrimmedString(): String = toStringOrEmpty().trim()

/** The value's toString(), or null for null. */
fun Any?.toStringOrNull(): String? = this?.toString()

fun Any?.asString(): String = toStringOrEmpty()

@JvmName("asStringOf")
fun asString(value: Any?): String = value.toStringOrEmpty()
fun CharSequence?.toSearchString(): String = toStringOrEmpty()

/** A class's simple name as analytics reports the screen, or "" for null. */
fun classNameOf(simpleName: Any?): String = simpleName.toStringOrEmpty()
