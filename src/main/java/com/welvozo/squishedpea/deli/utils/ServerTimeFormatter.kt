package com.welvozo.squishedpea.deli.utils

import java.text.DateFormatSymbols
import java.util.Locale

/**
 * Names and formats of the dates the server sends.
 */
object ServerTimeFormatter {

    /** The full English name of [month], zero-based as Calendar.MONTH counts (0 is January). */
    fun monthName(month: Int): String = DateFormatSymbols(Locale.US).months[month]
}
