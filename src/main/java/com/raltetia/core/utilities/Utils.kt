/*
 * Stateless helpers for UTC timestamp formatting, parsing hex color strings into ARGB ints,
 * capitalizing a first letter and turning throwables into log strings.
 */
package com.raltetia.core.utilities

import android.annotation.SuppressLint
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@Suppress("DestructureComponentFunctionCall", "UnsafeCallOnNullableType", "MagicNumber")
object Utils {

    /**
     * A new formatter is returned on each call because SimpleDateFormat is not thread-safe; the
     * trailing Z is a literal, which the UTC zone makes accurate.
     */
    fun createUtcDateFormat(): SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    @SuppressLint("DefaultLocale")
    fun parseHexColor(hexColor: String): Int {
        require(hexColor.isNotEmpty() && hexColor[0] == '#') { "Invalid hex color format: $hexColor" }

        val hex = hexColor.substring(1)
        // Short forms double each digit: #abc becomes ffaabbcc, and #8abc becomes 88aabbcc with
        // alpha first; six digits get an opaque ff prefix.
        return when (hex.length) {
            3 -> hex.map { "$it$it" }.joinToString(separator = "", prefix = "ff")
            4 -> hex.map { "$it$it" }.joinToString(separator = "")
            6 -> "ff$hex"
            // Eight digits are read as AARRGGBB; parsing as Long and then calling toInt keeps the
            // top byte, so ffffffff becomes -1. Non-hex characters throw NumberFormatException.
            8 -> hex
            else -> throw IllegalArgumentException("Invalid hex color length: ${hex.length}")
        }.toLong(16).toInt()
    }

    @SuppressLint("DefaultLocale")
    fun String.capitalize(): String =
        if (isNotEmpty()) {
            replaceFirstChar {
                // Only a leading lowercase character changes, using English rules; any other first
                // character is kept.
                if (it.isLowerCase()) it.titlecase(Locale.ENGLISH)
                else it.toString()
            }
        } else this

    // Custom function to format Throwable
    @Suppress("CyclomaticComplexMethod")
    fun Throwable.formatThrowable(): String {
        return when (this) {
            is HttpException -> {
                val errorCode = this.code()
                val errorMessage = this.message()
                // string() consumes the error body, so it can be read only once.
                val responseString = this.response()?.errorBody()?.string()
                // Handle HTTP exceptions
                "ErrorCode: $errorCode, Message: $errorMessage, Body: $responseString"
            }
            else -> {
                // Default case for other exceptions
                val stackTrace = stackTrace.contentToString()
                "$this, Stacktrace: $stackTrace"
            }
        }
    }
}
