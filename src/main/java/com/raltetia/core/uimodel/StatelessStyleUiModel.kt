/*
 * Wraps one optional default value of any type; equality and hash depend on that value alone, with
 * null hashing to 0.
 */
package com.raltetia.core.uimodel

class StatelessStyleUiModel<T>(val defaultValue: T?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatelessStyleUiModel<*>) return false

        if (defaultValue != other.defaultValue) return false

        return true
    }

    override fun hashCode(): Int {
        return defaultValue?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "StatelessStyleUiModel(default=$defaultValue)"
    }
}
