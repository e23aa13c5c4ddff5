/*
 * Null-safe equality check that falls back to the first argument's equals.
 */
package com.sendbird.android

internal object EqualsUtil {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean {
        if (first === second) {
            return true
        }
        // References differ here, so a null first value means a mismatch.
        val firstNotNull = first ?: return false

        return firstNotNull == second
    }
}
