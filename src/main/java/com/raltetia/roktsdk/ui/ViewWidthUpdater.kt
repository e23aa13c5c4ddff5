/*
 * Copies the width of each reported size into viewWidth; the height is dropped.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class ViewWidthUpdater(
    private val viewWidth: MutableState<Int>
) : (IntSize) -> Unit {
    override fun invoke(intSize: IntSize) {
        viewWidth.value = intSize.width
    }
}
