package com.welvozo.squishedpea.save.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Reads a coupon's expiration date ("yyyy-MM-dd", optionally followed by a time) and gives its
 * display form ("MM/dd/yy") and the number of whole days from today until it.
 */
class CouponExpirationDateHelper @Inject constructor() {

    /** How a tile announces the expiration: today, tomorrow, in a few days, or by its date. */
    sealed class ExpireDays {
        object Today : ExpireDays()

        object Tomorrow : ExpireDays()

        data class XDays(val days: Int) : ExpireDays()

        data class FullDate(val day: String) : ExpireDays()
    }

    private fun parse(date: String): Date? = try {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.take(10))
    } catch (e: ParseException) {
        null
    }

    /** The date as MM/dd/yy; a date that can't be read is returned as it came. */
    fun formatExpirationDate(date: String): String =
        parse(date)?.let { SimpleDateFormat("MM/dd/yy", Locale.US).format(it) } ?: date

    /** Whole days from today's start to the date's start; negative once past, -1 if unreadable. */
    fun daysUntilExpiration(date: String): Int {
        val expiration = parse(date) ?: return -1
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return Math.round((expiration.time - today.timeInMillis) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()
    }

    fun formatDate(date: String): String = formatExpirationDate(date)

    fun daysUntil(date: String): Int = daysUntilExpiration(date)

    /** 0 days is Today, 1 Tomorrow, 2 to 6 XDays; anything else shows the full date. */
    fun getExpirationDays(date: String): ExpireDays {
        val days = daysUntilExpiration(date)
        return when (days) {
            0 -> ExpireDays.Today
            1 -> ExpireDays.Tomorrow
            in 2..6 -> ExpireDays.XDays(days)
            else -> ExpireDays.FullDate(formatExpirationDate(date))
        }
    }
}
