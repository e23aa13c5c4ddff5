package com.welvozo.squishedpea.utils.extension

import android.graphics.Typeface
import android.os.Build
import android.text.style.MetricAffectingSpan

/**
 * Uses the platform TypefaceSpan(Typeface) constructor on API 28+, CustomTypefaceSpan below
 */
fun TypefaceSpan(typeface: Typeface): MetricAffectingSpan {
    // Both branches share MetricAffectingSpan as a supertype, so that is the declared return type.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return android.text.style.TypefaceSpan(typeface)
    } else
        return CustomTypefaceSpan(typeface)
}
