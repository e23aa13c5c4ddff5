/*
 * Answers questions about dates relative to today: how soon reward points expire, whether a card
 * has expired or expires this month, and whether flyer or ad dates are current, past or in range.
 * The flyer checks use DateTimeFormatter to bring strings to one sortable text form and compare
 * them as text. The expiry checks parse with java.time or Calendar themselves. Unparsable input
 * ends in None or false.
 */
package com.welvozo.squishedpea.utils

import com.welvozo.squishedpea.rewards.data.RedeemedRewardPointsExpirationState
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

object DateTimeUtil {
    /**
     * Input must be exactly yyyy-MM-dd, since LocalDate.parse rejects trailing text; any failure,
     * and a date already past (the points have expired), gives None.
     */
    fun getRewardPointsExpirationState(dateTimeString: String): RedeemedRewardPointsExpirationState {
        return try {
            val formatter = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val selectedDate = LocalDate.parse(dateTimeString, formatter)
            val today: LocalDate = LocalDate.now()
            // Whole days from today to the date, negative once the date has passed.
            val difference = ChronoUnit.DAYS.between(today, selectedDate).toInt()

            // isWithinSevenDays measures from now to the date's midnight. So on March 1 at 10:00,
            // "2024-03-08" (6 days 14 hours away) counts as within and maps to
            // ExpiresInSevenDays(7), while "2024-03-09" does not. Past dates also count as within
            // and fall to None.
            if (isWithinSevenDays(dateTimeString)) {
                when (difference) {
                    0 -> RedeemedRewardPointsExpirationState.ExpiresToday
                    1 -> RedeemedRewardPointsExpirationState.ExpiresTomorrow
                    in Int.MIN_VALUE..-1 -> RedeemedRewardPointsExpirationState.None
                    else -> RedeemedRewardPointsExpirationState.ExpiresInSevenDays(difference)
                }
            } else {
                RedeemedRewardPointsExpirationState.ExpiresInMoreThanSevenDays
            }
        } catch (e: Exception) {
            Timber.e(e)
            RedeemedRewardPointsExpirationState.None
        }
    }

    //Parse date -> check if card is expiring this month
    @JvmStatic
    fun isCardExpiringThisMonth(cardExpDateStr: String) = try {
        // Two-digit years follow SimpleDateFormat's window around now, so "03/24" reads as March
        // 2024. The result is true only when both month and year match today's.
        val dateFormat = SimpleDateFormat("MM/yy", Locale.getDefault())
        val calendar = Calendar.getInstance()
        val currentMonth = calendar[Calendar.MONTH]
        val currentYear = calendar[Calendar.YEAR]
        val date = dateFormat.parse(cardExpDateStr)
        if (date != null) {
            calendar.time = date
            calendar[Calendar.MONTH] == currentMonth && calendar[Calendar.YEAR] == currentYear
        } else {
            false
        }
    } catch (e: Exception) {
        Timber.e(e)
        false
    }

    fun isWithinSevenDays(dateAndTimeString: String): Boolean {
        return try {
            val formatter =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val nowCalendar = Calendar.getInstance()

            // The date is read as its midnight in the device zone and trailing text is ignored.
            // Past dates also pass, since only an upper bound is checked.
            val date = formatter.parse(dateAndTimeString)
            if (date != null) {
                val dateCalendar = Calendar.getInstance()
                dateCalendar.timeInMillis = date.time
                val diff = dateCalendar.timeInMillis - nowCalendar.timeInMillis
                val dayInMillis = (24 * 60 * 60 * 1000).toLong()

                (diff <= dayInMillis * 7)
            } else {
                false
            }
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    /**
     * Whether the ad week that starts on a flyer date (as parseFlyerDate2 reads it) is running: today is that day or one
     * of the six after it, whatever weekday the ads start on; unparsable gives false.
     */
    @JvmStatic
    fun isCurrentWeek(dateString: String): Boolean {
        val date = DateTimeFormatter.parseFlyerDate2(dateString) ?: return false
        // Taking the local date drops the time of day, so an ad week starting on March 4 is
        // current from March 4 through March 10.
        val start = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        return ChronoUnit.DAYS.between(start, LocalDate.now()) in 0..6
    }

    @JvmStatic
    fun isDateInPast(dateString: String): Boolean {
        val currentDate = DateTimeFormatter.currentFlyerDate
        // A date counts as past once now is strictly later. For example, "2024-03-04T00:00:00" is
        // past from the first second of that day.
        return currentDate?.let { today ->
            DateTimeFormatter
                .formatFlyerDate(dateString)?.let { toDate ->
                    today.compareTo(toDate) > 0
                }
        } ?: false
    }

    @JvmStatic
    fun isDateInRange(fromDate: String, toDate: String): Boolean {
        val currentDate = DateTimeFormatter.currentFlyerDate
        // Inclusive at both ends; any unreadable date gives false.
        return currentDate?.let { today ->
            DateTimeFormatter
                .formatFlyerDate(fromDate)?.let { fromDate ->
                    DateTimeFormatter
                        .formatFlyerDate(toDate)?.let { toDate ->
                            today.compareTo(fromDate) >= 0 && today.compareTo(toDate) <= 0
                        }
                }
        } ?: false
    }

    fun isTodayDate(toDate: String): Boolean {
        // Compares the date part of a yyyy-MM-ddTHH:mm string with today's date. A failure yields
        // an empty string, which never equals today's date.
        return DateTimeFormatter.getTodayDate() == try {
            DateTimeFormatter.isoMinuteFormat.parse(toDate)?.let {
                DateTimeFormatter.isoDateFormat.format(it)
            } ?: ""
        } catch (e: Exception) {
            Timber.e(
                e, "getDateOnlyForWeeklyAdd() threw ${e.cause} due to toDate value containing $toDate"
            )
            ""
        }
    }

    // rewards additions
    /** Whether points expiring on [date] (yyyy-MM-dd) expire within the next seven days. */
    fun isExpiringSoon(date: String): Boolean = when (getRewardPointsExpirationState(date)) {
        RedeemedRewardPointsExpirationState.ExpiresToday,
        RedeemedRewardPointsExpirationState.ExpiresTomorrow,
        is RedeemedRewardPointsExpirationState.ExpiresInSevenDays -> true
        else -> false
    }

    /** Whether a card expiring at [expirationDate] (MM/yy or MM/yyyy) has expired; false if unreadable. */
    fun isCardExpired(expirationDate: String): Boolean = try {
        val parts = expirationDate.split("/")
        val month = parts[0].trim().toInt()
        // Two-digit years are read as 20xx. The card stays valid through its stated month, so in
        // March 2024 "03/24" is not expired but "02/24" is.
        val year = parts[1].trim().toInt().let { if (it < 100) 2000 + it else it }
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        year < thisYear || (year == thisYear && month < now.get(Calendar.MONTH) + 1)
    } catch (e: Exception) {
        false
    }

    /** The same as [getRewardPointsExpirationState], under the name the rewards screens use. */
    fun getExpirationState(date: String): RedeemedRewardPointsExpirationState = getRewardPointsExpirationState(date)
}
