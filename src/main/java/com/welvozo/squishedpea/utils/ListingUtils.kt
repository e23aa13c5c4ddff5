package com.welvozo.squishedpea.utils

import java.util.Locale

// listing additions: helpers the listing screens call.

/** A price as analytics reports it: two decimals with a point, 0.00 when there is none. */
fun Double?.toPriceString(): String = String.format(Locale.US, "%.2f", this ?: 0.0)

/** The text, or an empty string when there is none. */
fun String?.asNonNullString(): String = this ?: ""
