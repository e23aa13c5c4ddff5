/*
 * Holds one shadow's colour, blur, spread and offset as a value object, so two instances built
 * from equal values compare equal, hash alike and print alike.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

class ShadowUiModel(
    val color: ThemeColorUiModel?,
    val blurRadius: Dp,
    val spreadRadius: Float,
    val offset: DpOffset
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShadowUiModel) return false

        if (color != other.color) return false
        if (blurRadius != other.blurRadius) return false
        // Float.compareTo is used instead of != so equals agrees with Float.hashCode: NaN equals
        // NaN, and 0.0f differs from -0.0f.
        if (spreadRadius.compareTo(other.spreadRadius) != 0) return false
        if (offset != other.offset) return false

        return true
    }

    override fun hashCode(): Int {
        // color may be null; Kotlin's hashCode on a null receiver gives 0.
        var result = color.hashCode()
        result = 31 * result + blurRadius.hashCode()
        result = 31 * result + spreadRadius.hashCode()
        result = 31 * result + offset.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShadowUiModel(" +
            "color=$color, " +
            "blurRadius=$blurRadius, " +
            "spreadRadius=$spreadRadius, " +
            "offset=$offset" +
            ")"
    }
}
