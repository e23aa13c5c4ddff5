/*
 * Looks up a per-index visible count, with one as the floor and the empty-list result.
 */
@file:JvmName("DistributionUiModelKt")

package com.raltetia.core.uimodel

fun clampedDistribution(index: Int, viewableItemsList: List<Int>): Int {
    if (viewableItemsList.isEmpty()) return 1

    // For example, index 5 with [2, 0] uses the last entry, 0, so returns 1.
    val safeIndex = if (index > viewableItemsList.size - 1) viewableItemsList.size - 1 else index
    val distribution = viewableItemsList[safeIndex]
    return if (distribution >= 1) distribution else 1
}
