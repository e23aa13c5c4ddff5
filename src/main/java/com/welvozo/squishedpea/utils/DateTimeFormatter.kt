/*
 * Converts between the app's date and time string forms through shared SimpleDateFormat instances,
 * most built with the device's default locale and zone, so month and day names follow the device
 * language. Most methods parse with one pattern and reformat with another. On an exception they
 * log through Timber and return an empty string, null or 0, depending on the method. Several
 * methods set the time of the one shared calendar before reading its fields, and
 * convertToDeviceTimeZone changes isoMinuteFormat's zone, so both carry state from call to call.
 */
package com.welvozo.squishedpea.utils

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

@Suppress("SimpleDateFormat")
object DateTimeFormatter {
    /**
     * Shared by most readers of "yyyy-MM-ddTHH:mm" strings. convertToDeviceTimeZone sets its zone
     * to the device default, and that zone stays for every later user.
     */
    @JvmField
    val isoMinuteFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
    val isoMillisOffsetFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())
    val monthDayYearTimeFormat = SimpleDateFormat("MMM d, yyyy HH:mm:ss", Locale.getDefault())
    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val monthDayFormat = SimpleDateFormat("MMM d", Locale.getDefault())
    @JvmField
    val slashDateYearFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
    val slashDateShortYearFormat = SimpleDateFormat("MM/dd/yy", Locale.getDefault())
    @JvmField
    val monthDayYearFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
    val longMonthDayYearFormat = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
    val compactTimestampFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
    /**
     * Both flyer formats pin the zone to the device default. flyerDateFormat2 has fixed-width
     * fields with the largest unit first, so its output sorts as text in time order, and
     * DateTimeUtil's date comparisons rely on that.
     */
    val flyerDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }
    val flyerDateFormat2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }

    val slashMonthDayFormat = SimpleDateFormat("MM/d", Locale.getDefault())

    /** Now, in GMT, as the analytics events' client_timestamp. */
    val currentGMTTimeStamp: String
        get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }.format(Date())
    val hourMinuteAmPmFormat = SimpleDateFormat("h:mma", Locale.getDefault())
    val fullDateTimeFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.getDefault())
    val slashMonthDayDisplayFormat = SimpleDateFormat("MM/d", Locale.getDefault())

    /**
     * getDayOfWeekName, getOrderMonthDate2, formatTime12Hour and getTimeSlotDatePair all set this
     * calendar's time before reading its fields, so its value is whatever the last of them set.
     */
    @JvmField
    val calendar: Calendar = Calendar.getInstance()

    fun convertToDeviceTimeZone(dateTimeString: String?): String {
        var formattedDate = ""
        if (dateTimeString != null) {
            try {
                // The input needs milliseconds and an offset, e.g.
                // "2024-03-04T14:05:00.000-05:00". That instant is written without seconds in the
                // device zone, so a device at -05:00 gets "2024-03-04T14:05". Null input or a
                // failed parse gives an empty string.
                val date = isoMillisOffsetFormat.parse(dateTimeString)
                isoMinuteFormat.timeZone = TimeZone.getDefault()
                formattedDate = isoMinuteFormat.format(date) ?: ""
            } catch (e: Exception) {
                Timber.e(
                    e, "convertToDeviceTimeZoneFormat() threw ${e.cause} due to dateTimeString value " +
                            "containing $dateTimeString"
                )
            }
        }
        return formattedDate
    }

    @JvmStatic
    fun formatSlashDate(dateString: String?): String? = try {
        // "2024-03-04" becomes "03/04/2024", and text after the date is ignored. A null parse
        // result gives "date unavailable", and any exception gives an empty string.
        isoDateFormat.parse(dateString)?.let { slashDateYearFormat.format(it) } ?: "date unavailable"
    } catch (e: Exception) {
        Timber.e(e, "formatDate() threw ${e.cause} due to dateString value containing $dateString")
        ""
    }

    val currentFlyerDate: String?
        get() = try {
            // Gives the current time in the same form that formatFlyerDate produces, so the two
            // can be compared as text.
            flyerDateFormat2.format(Date().time)
        } catch (ex: IllegalArgumentException) {
            Timber.e(ex, "Error When getting the Current Flyer Date")
            null
        }

    @JvmStatic
    fun getDayOfWeekName(dateString: String): String? {
        var dayName: String? = null
        // Blank input and failed parses both return null. Calendar numbers weekdays from 1 for
        // Sunday, so "2024-03-04" gives Monday.
        if (dateString.isNotBlank()) {
            try {
                isoDateFormat.parse(dateString)?.let {
                    calendar.time = it
                    dayName = when (calendar[Calendar.DAY_OF_WEEK]) {
                        1 -> "Sunday"
                        2 -> "Monday"
                        3 -> "Tuesday"
                        4 -> "Wednesday"
                        5 -> "Thursday"
                        6 -> "Friday"
                        7 -> "Saturday"
                        else -> "Day"
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Date $dateString is UnParcelable")
            }
        }
        return dayName
    }

    @JvmStatic
    fun getMonthDateYearForPendingOrders(fromToDate: String?): String {
        var dayName = ""
        try {
            // Reads "Mar 4, 2024 14:05:00" and drops the time, giving "Mar 4, 2024"; any failure
            // leaves the empty string.
            monthDayYearTimeFormat.parse(fromToDate)?.let {
                monthDayYearFormat.format(it)
            }?.let {
                dayName = it
            }
        } catch (e: Exception) {
            Timber.e(
                e, "getMonthDateYearFormatForPendingOrders() threw ${e.cause} due to fromToDate value containing $fromToDate"
            )
        }
        return dayName
    }

    @JvmStatic
    fun getMonthDateYearForWeeklyAdd(fromToDate: String?): String {
        var dateString = ""
        try {
            // Reads "2024-03-04T14:05" and gives "Mar 4, 2024", or an empty string on failure.
            isoMinuteFormat.parse(fromToDate)?.let {
                monthDayYearFormat.format(it)
            }?.let {
                dateString = it
            }
        } catch (e: Exception) {
            Timber.e(
                e, "getMonthDateYearFormatForWeeklyAdd() threw ${e.cause} due to fromToDate value containing $fromToDate"
            )
        }
        return dateString
    }

    @JvmStatic
    fun formatTimeSlotDate(dateString: String): String {
        return if (dateString.isEmpty()) "" else {
            // Puts the weekday first, so "2024-03-04" gives "Mon, Mar 4". Only the leading date is
            // parsed, so a full date-time string works too.
            val data = getTimeSlotDatePair(dateString)
            return String.format("%s, %s", data?.second, data?.first)
        }
    }

    @JvmStatic
    fun getOrderMonthDate2(dateString: String?): String? {
        var result: String? = null
        try {
            // "Mar 4, 2024" gives "Mar 4". An exception gives an empty string, while a null parse
            // result leaves null.
            monthDayYearFormat.parse(dateString)?.let {
                calendar.time = it
                result = monthDayFormat.format(it)
            }
        } catch (e: Exception) {
            Timber.e(
                e, "getOrderMonthDate() threw ${e.cause} due to dateString value containing $dateString"
            )
            result = ""
        }
        return result
    }

    @JvmStatic
    fun getTimeSlotDisplay(timeSlot: String): String {
        // The same slot string feeds both parts: the time is read as yyyy-MM-ddTHH:mm and the date
        // from its leading yyyy-MM-dd. So "2024-03-04T14:05" gives "Mon, Mar 4, 2:05 PM.".
        val timeSlotTimeText = formatTime12Hour(timeSlot)
        val timeSlotDate = getTimeSlotDatePair(timeSlot)
        val timeSlotDateText = String.format("%s, %s,", timeSlotDate?.second, timeSlotDate?.first)
        return "$timeSlotDateText $timeSlotTimeText."
    }

    @JvmStatic
    fun formatDateWithTimes(startDateTime: String?, endDateTime: String?): String {
        // Only the start supplies the date. For example, "2024-03-04T14:05" and "2024-03-04T16:00"
        // give "Mon, Mar 4, 2:05 PM - 4 PM".
        val startTime = startDateTime?.let { formatTime12Hour(it) }
        val endTime = endDateTime?.let { formatTime12Hour(it) }
        val timeSlotDateText = startDateTime?.let { string ->
            val timeSlotDate = getTimeSlotDatePair(string)
            String.format("%s, %s,", timeSlotDate?.second, timeSlotDate?.first)
        }
        // A missing date or time is left out rather than shown as "null".
        val timeRangeText = if (startTime != null && endTime != null) "$startTime - $endTime" else null
        return listOfNotNull(timeSlotDateText, timeRangeText).joinToString(" ")
    }

    @JvmStatic
    fun formatDateWithTimeRange(dateString: String?, timeStart: String?, timeEnd: String?): String {
        // A range needs both times, each in yyyy-MM-ddTHH:mm form, while dateString only needs a
        // leading yyyy-MM-dd.
        val timeSlotTimeText = if (timeStart != null && timeEnd != null) {
            formatTimeRange(timeStart, timeEnd)
        } else null

        val timeSlotDateText = dateString?.let { string ->
            val timeSlotDate = getTimeSlotDatePair(string)
            String.format("%s, %s,", timeSlotDate?.second, timeSlotDate?.first)
        }

        // A missing date or range is left out rather than shown as "null".
        return listOfNotNull(timeSlotDateText, timeSlotTimeText).joinToString(" ")
    }

    @JvmStatic
    fun formatTime12Hour(timeString: String): String {
        var formattedDate = ""
        try {
            isoMinuteFormat.parse(timeString)?.let {
                calendar.time = it
                // Calendar.HOUR runs from 0 to 11, so noon and midnight read 0 and are shown as
                // 12. AM_PM is 0 before noon.
                val amPm = if (calendar[Calendar.AM_PM] == 0) "AM" else "PM"

                val hour = if (calendar[Calendar.HOUR] == 0) "12" else calendar[Calendar.HOUR]
                var minute: Any? = if (calendar[Calendar.MINUTE] == 0) "0" else calendar[Calendar.MINUTE]

                // A whole hour drops its minutes and a one-digit minute is padded: "T00:00" gives
                // "12 AM" and "T14:05" gives "2:05 PM". A parse failure gives an empty string.
                formattedDate = if (minute == "0") {
                    String.format("%s %s", hour, amPm)
                } else {
                    minute = if (minute.toString().length == 1) "0$minute" else minute
                    String.format("%s:%s %s", hour, minute, amPm)
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "getTime() threw ${e.cause} due to timeString value containing $timeString")
            formattedDate = ""
        }
        return formattedDate
    }

    @JvmStatic
    fun getDateAndTimePair(timestamp: String): Pair<String, String> {
        // Goes through epoch millis and back, giving e.g. ("03/4", "2:05 PM"). An unreadable
        // timestamp becomes 0 millis, so the pair then shows the epoch instant in the device zone.
        val millis = getTimestampFromDateTime2(timestamp)
        val timeSlotDateText: String = slashMonthDayFormat.format(millis)
        val data = isoMinuteFormat.format(millis)
        val timeSlotTimeText = formatTime12Hour(data)
        return Pair(timeSlotDateText, timeSlotTimeText)
    }

    /** A slot's start and end (server times with offset) as a range in device time. */
    @JvmStatic
    fun getTimeSlotRange(timeSlotStart: String?, timeSlotEnd: String?): String =
        formatTimeRange(convertToDeviceTimeZone(timeSlotStart), convertToDeviceTimeZone(timeSlotEnd))

    @JvmStatic
    fun formatTimeRange(timeStart: String, timeEnd: String): String {
        // Joins the two times with an en dash, e.g. "2 PM – 4:30 PM". An unreadable side is left
        // empty around the dash.
        return String.format("%s \u2013 %s", formatTime12Hour(timeStart), formatTime12Hour(timeEnd))
    }

    fun getTimeSlotDatePair(dateString: String): Pair<String, String>? {
        return try {
            // Returns (month and day, short weekday), e.g. ("Mar 4", "Mon") for "2024-03-04". The
            // weekday abbreviations, such as "Tues" and "Thurs", are fixed here and do not follow
            // the locale. An exception gives a pair of empty strings.
            isoDateFormat.parse(dateString)?.let {
                calendar.time = it
                val dateFormat = monthDayFormat.format(it)
                val dayName = when (calendar[Calendar.DAY_OF_WEEK]) {
                    1 -> "Sun"
                    2 -> "Mon"
                    3 -> "Tues"
                    4 -> "Wed"
                    5 -> "Thurs"
                    6 -> "Fri"
                    7 -> "Sat"
                    else -> "Day"
                }
                Pair(dateFormat, dayName)
            }
        } catch (e: Exception) {
            Timber.e(e, "getTimeSlotDate() threw ${e.cause} due to dateString value containing $dateString")
            Pair("", "")
        }
    }

    /**
     * Builds a new format on each call, so the zone change convertToDeviceTimeZone makes to
     * isoMinuteFormat does not reach it. A failure and a null parse both give 0.
     */
    fun getTimestampFromDateTime2(timeString: String): Long = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }.let {
        try {
            it.parse(timeString)?.let { it.time }
        } catch (e: Exception) {
            Timber.e(e, "getTimestampFromDateTime() threw ${e.cause} due to time value containing $timeString")
            0L
        }
    } ?: 0L

    /**
     * An ISO time with its offset ("2024-05-01T10:30:00Z", "...-05:00") in epoch milliseconds; a time
     * without offset is read in the device zone as getTimestampFromDateTime2 reads it, and anything
     * unparsable gives 0.
     */
    fun toMillis(dateTime: String): Long = try {
        java.time.OffsetDateTime.parse(dateTime).toInstant().toEpochMilli()
    } catch (e: Exception) {
        getTimestampFromDateTime2(dateTime)
    }

    //get device current date
    fun getTodayDate() = isoDateFormat.format(Calendar.getInstance().time).toString()

    val currentDateTimePair: Pair<String, String>
        get() {
            val datetime = Calendar.getInstance().time
            val timeSlotDateText: String = slashMonthDayFormat.format(datetime)
            val data = isoMinuteFormat.format(datetime)
            val timeSlotTimeText = formatTime12Hour(data)
            return Pair(timeSlotDateText, timeSlotTimeText)
        }

    @JvmStatic
    fun formatFlyerDate(dateString: String): String? {
        // Parsing and reformatting checks the input and puts it in the form currentFlyerDate uses;
        // unreadable input gives null.
        return parseFlyerDate2(dateString)?.let { flyerDateFormat2.format(it) }
    }

    fun getDaysBetweenDate(dateString: String?): Int {
        return try {
            // Counts whole days from today to a MM/dd/yyyy date, positive for future dates: on
            // 03/01/2024, "03/08/2024" gives 7. Null or unreadable input ends in an exception and
            // gives 0.
            val formatter =
                java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)
            val selectedDate = dateString?.let {
                LocalDate.parse(it, formatter)
            }
            val today: LocalDate = LocalDate.now()
            ChronoUnit.DAYS.between(today, selectedDate).toInt()
        } catch (e: Exception) {
            Timber.e(e, "isDateDifference7Days() threw ${e.cause} due to dateString value containing $dateString")
            0
        }
    }

    @JvmStatic
    fun parseFlyerDate2(dateString: String): Date? {
        return try {
            flyerDateFormat2.parse(dateString)
        } catch (e: Exception) {
            Timber.e(e, "parseFlyerDate() threw ${e.cause} due to dateString value containing $dateString")
            null
        }
    }

    fun convertSpecialOfferDate(specialOfferDate: String): String {
        return try {
            slashDateYearFormat.format(isoDateFormat.parse(specialOfferDate))
        } catch (e: Exception) {
            Timber.e(
                e, "specialOffersDateFormatConversion() threw ${e.cause} due to specialOfferDate " +
                        "value containing $specialOfferDate"
            )
            ""
        }
    }

    // rewards additions
    /** A savings history week's start (yyyy-MM-dd) as the list shows it, e.g. "Mar 4, 2024"; "" if unreadable. */
    /** A donation's date as the donation history shows it, the same form as the savings history. */
    fun getDateForDonationHistory(date: String): String = getDateForSavingsHistoryFormat(date)

    fun getDateForSavingsHistoryFormat(date: String): String = try {
        isoDateFormat.parse(date)?.let { monthDayYearFormat.format(it) }.orEmpty()
    } catch (e: Exception) {
        ""
    }

    // shop additions
    /**
     * A date as the shopping list's tiles show it, "12/20/2026"; the text is shown as it is when it
     * does not start with a yyyy-MM-dd date.
     */
    @JvmStatic
    fun formatDate(date: String): String = try {
        // take(10) keeps only a leading yyyy-MM-dd, so date-times such as "2026-12-20T10:00" also
        // parse. Locale.US keeps the digits in ASCII.
        LocalDate.parse(date.take(10)).let { String.format(Locale.US, "%02d/%02d/%d", it.monthValue, it.dayOfMonth, it.year) }
    } catch (e: Exception) {
        date
    }

    // cart additions
    /** The server's date format for a slot's date, e.g. "2026-12-16". */
    val serverDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /** The date as the cart shows it, e.g. "12/16/2026". */
    val displayDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())

    /** A slot's ISO date-time ("yyyy-MM-dd'T'HH:mm:ss") as epoch milliseconds; null when it can't be read. */
    fun toEpochMillis(dateTime: String): Long? = try {
        // Read in the device zone. Unlike toMillis, a failure gives null rather than 0.
        flyerDateFormat2.parse(dateTime)?.time
    } catch (e: Exception) {
        null
    }
}
