/*
 * Converts dp to pixels and gives the screen's bounds, both from the system display metrics, which
 * the lazy reads once and then caches: at density 2.0, 8 dp becomes 16 px.
 */
package com.welvozo.squishedpea.utils

import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import kotlin.math.roundToInt

/**
 * Get the pixel values of dp
 */
fun Number.dpToPixels(): Int =
    (this.toFloat() * displayMetricsLazy.value.density).roundToInt()

val displayMetricsLazy = lazy {
    Resources.getSystem().displayMetrics
}

fun screenRect(): Rect {
    val displayMetrics: DisplayMetrics = displayMetricsLazy.value
    return Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
}
