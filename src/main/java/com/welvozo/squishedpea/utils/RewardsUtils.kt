package com.welvozo.squishedpea.utils

// Text helpers the rewards screens call.

/** The text, or "" for null. */
fun Any?.nonNull(): String = toStringOrEmpty()

/** The value as text for labels and analytics ("" for null). */
fun Any?.handleUtf(): String = toStringOrEmpty()

/** A points or dollar value as text: a whole number has no ".0", so 12.0 gives "12"; null gives "". */
fun Any?.formatValue(): String = when (this) {
    is Number -> toDouble().let { if (it % 1.0 == 0.0) it.toLong().toString() else it.toString() }
    else -> toStringOrEmpty().trim()
}

/** The number in a shown amount, without the currency sign and labels: "$12.50 available" gives "12.50". */
fun parseAmount(text: CharSequence?): String =
    Regex("""\d+(\.\d+)?""").find(text?.replace(Regex(","), "").orEmpty())?.value.orEmpty()

/** The value as text without outer blanks, "" for null. */
fun Any?.sanitize(): String = toStringOrEmpty().trim()

/** The text without outer blanks, "" for null. */
fun CharSequence?.trimmedText(): String = this?.trim()?.toString().orEmpty()
