/*
 * Holds a non-null light URL string and an optional dark one as a value object. Instances are
 * compared and hashed by both strings, and a null dark URL adds 0 to the hash.
 */
package com.raltetia.core.uimodel

class ThemeUrlUiModel(
    val urlLight: String,
    val urlDark: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeUrlUiModel) return false

        if (urlLight != other.urlLight) return false
        if (urlDark != other.urlDark) return false

        return true
    }

    override fun hashCode(): Int {
        var result = urlLight.hashCode()
        result = 31 * result + (urlDark?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ThemeUrlUiModel(urlLight=$urlLight, urlDark=$urlDark)"
    }
}
