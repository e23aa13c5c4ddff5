/*
 * Compose helpers that measure the activity's current window in dp through
 * WindowMetricsCalculator, either returning that size or mapping its width onto a list of
 * breakpoints. Each helper reads LocalConfiguration without using the value so that it recomposes
 * on configuration changes such as rotation, then converts the pixel bounds to dp with the current
 * density.
 */
@file:JvmName("ComposeExtensionsKt")

package com.raltetia.core.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.window.layout.WindowMetricsCalculator

/**
 * Expects ascending breakpoints: with [600, 840], a 700dp width gives index 1, and a 900dp width
 * gives index 2.
 */
@Composable
fun currentBreakpointIndex(
    activity: Activity,
    breakpoints: List<Int>,
): Int {
    LocalConfiguration.current
    val density = LocalDensity.current
    val windowSize =
        with(density) {
            WindowMetricsCalculator
                .getOrCreate()
                .computeCurrentWindowMetrics(activity)
                .bounds
                .toComposeRect()
                .size
                .toDpSize()
        }

    // 0 when the window is narrower than every breakpoint
    return breakpoints.indexOfLast { windowSize.width.value.toInt() >= it } + 1
}

/**
 * Returns the full window size in dp, height included.
 */
@Composable
fun currentWindowWidth(activity: Activity): DpSize {
    LocalConfiguration.current
    val density = LocalDensity.current
    val widthDp =
        with(density) {
            WindowMetricsCalculator
                .getOrCreate()
                .computeCurrentWindowMetrics(activity)
                .bounds
                .toComposeRect()
                .size
                .toDpSize()
        }

    return widthDp
}
