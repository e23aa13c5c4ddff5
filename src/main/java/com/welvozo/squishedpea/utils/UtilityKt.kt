package com.welvozo.squishedpea.utils

/**
 * The string helpers under the name the merged dispatcher classes call them by
 * (`UtilityKt.textOf(...)`); each does what the extension of the same name does.
 */
object UtilityKt {
    @JvmStatic
    fun textOf(value: Any?): String = value.toStringOrEmpty()

    @JvmStatic
    fun orEmpty(value: Any?): String = value.toStringOrEmpty()

    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0
}
