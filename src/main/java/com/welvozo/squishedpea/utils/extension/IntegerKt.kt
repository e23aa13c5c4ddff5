/*
 * Null-safe Int helpers: null counts as zero, and formatting uses US grouping, so 1234567 gives
 * 1,234,567.
 */
package com.welvozo.squishedpea.utils.extension

import android.icu.text.NumberFormat
import java.util.Locale

fun Int?.intValueOrZero(): Int {
    return this ?: 0
}

fun Int?.toFormattedString(): String {
    return NumberFormat.getNumberInstance(Locale.US).format(this.intValueOrZero())
}
