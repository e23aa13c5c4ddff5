/*
 * Holds an optional light and an optional dark colour string as a value object. Equality and hash
 * use both strings, and a null side hashes as 0, so any two (null, null) instances compare equal.
 */
package com.raltetia.core.uimodel

class ThemeColorUiModel(
    val light: String?,
    val dark: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeColorUiModel) return false

        if (light != other.light) return false
        if (dark != other.dark) return false

        return true
    }

    override fun hashCode(): Int {
        var result = light?.hashCode() ?: 0
        result = 31 * result + (dark?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ThemeColorUiModel(light=$light, dark=$dark)"
    }
}
