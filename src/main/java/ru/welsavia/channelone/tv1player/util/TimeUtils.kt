package ru.welsavia.channelone.tv1player.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

    const val ISO_8601_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    const val UTC_FULL_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val UTC_DATE_TIME_WITHOUT_MS_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
    const val ONLY_TIME_PATTERN = "HH:mm:ss"
    /**
     * 86 400.
     */
    const val TWENTY_FOUR_HOURS_IN_SECONDS = 24 * 60 * 60
    val LOCALE_RU = Locale("ru")

    /**
     * Converts a [Date] object to a string representation based on the provided format.
     *
     * @param date The [Date] object to convert to string.
     * @param format The format string defining the desired date and time representation.
     * @param isUtcTimeZone Indicates whether the date should be formatted in UTC time zone.
     * Default is `false`.
     * @return A string representation of the [Date] object according to the provided format,
     * or `null` if an error occurs during formatting.
     */
    fun dateToString(date: Date, format: String, isUtcTimeZone: Boolean = false): String? {
        // Both an invalid pattern and a formatting failure end up as null.
        return try {
            val dateFormat = SimpleDateFormat(format, LOCALE_RU).apply {
                if (isUtcTimeZone) {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
            }
            dateFormat.format(date)
        } catch (e: Exception) {
            Loggi.e("Date to string format error: ", e)
            null
        }
    }

    /**
     * Converts a [Date] object to a string representation based on the provided format.
     *
     * @param date The [Date] object to convert to string.
     * @param format The format string defining the desired date and time representation.
     * @param isUtcTimeZone Indicates whether the date should be formatted in UTC time zone.
     * Default is `false`.
     * @return A non-nullable string representation of the [Date] object according to the
     * provided format. If an error occurs during formatting, the method returns a default
     * formatted string based on the current date.
     */
    fun dateToStringNotNullable(date: Date, format: String, isUtcTimeZone: Boolean = false): String {
        val dateFormat = SimpleDateFormat(format, LOCALE_RU)
        // The fallback is formatted before any UTC zone is applied, so it is in the device zone.
        // The constructor above is outside the try, so an invalid pattern throws instead of
        // falling back.
        val defaultDate = dateFormat.format(Date())

        return try {
            dateFormat.apply {
                if (isUtcTimeZone) {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
            }
            dateFormat.format(date)
        } catch (e: Exception) {
            Loggi.e("Date to string format error: ", e)
            defaultDate
        }
    }

    fun extractDateIso8601(dateTimeString: String): String {
        return try {
            // The offset in the input fixes the instant, and the day is taken in the device zone.
            // 22:30 at +0000 therefore becomes the next calendar day in a +0300 zone.
            val formatIn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            formatIn.timeZone = TimeZone.getTimeZone("UTC")
            val date = formatIn.parse(dateTimeString)

            val formatOut = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            formatOut.timeZone = TimeZone.getDefault()

            // Any parse or format failure yields "".
            date?.let { formatOut.format(it) } ?: ""
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Parses the date-time string as UTC and returns its time
     * in the current time zone
     */
    fun extractTimeIso8601(dateTimeString: String): String {
        return try {
            val formatIn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            formatIn.timeZone = TimeZone.getTimeZone("UTC")
            val date = formatIn.parse(dateTimeString)

            // For example, "…T21:00:00+0000" gives "00:00" on a +0300 device.
            val formatOut = SimpleDateFormat("HH:mm", Locale.getDefault())
            formatOut.timeZone = TimeZone.getDefault()

            date?.let { formatOut.format(it) } ?: ""
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun formatMillisToTimeString(millis: Long): String {
        // Millis are treated as an instant in the device zone, not as a duration.
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        return try {
            timeFormat.format(Date(millis))
        } catch (e: Exception) {
            Loggi.e("MILLIS_FORMAT_ERROR", e)
            "--:--"
        }
    }

    fun formatTimestampToString(timestamp: Long): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return format.format(date)
    }

    /**
     * Returns epoch millis as a decimal string, or null when the string does not match.
     */
    fun fullUtcDateToMills(date: String) =
        stringToDate(date, UTC_FULL_DATE_PATTERN, isUtcTimeZone = true)?.let { dateObj ->
            String.format(LOCALE_RU, "%d", dateObj.time)
        }

    fun getFormatedDatetimeAsString(date: Date): String {
        val formatter = SimpleDateFormat(ONLY_TIME_PATTERN, LOCALE_RU)
        return formatter.format(date)
    }


    /** Format time from ms to [ONLY_TIME_PATTERN] pattern */
    fun getFormattedDate(milliseconds: Long): String {
        val date = Date(milliseconds)
        // The UTC zone makes this format a duration, but it wraps at 24 h: 90 000 000 ms gives
        // "01:00:00".
        val sdf = SimpleDateFormat(ONLY_TIME_PATTERN, LOCALE_RU).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return sdf.format(date)
    }

    /** Format a duration in ms as hh:mm:ss, or mm:ss when it is shorter than an hour */
    fun getFormattedTime(milliseconds: Long): String {
        // Hours do not wrap. 3 723 000 gives "01:02:03" and 125 000 gives "02:05".
        val seconds: Int = (milliseconds / 1000).toInt() % 60
        val minutes: Int = (milliseconds / (1000 * 60)).toInt() % 60
        val hours: Int = (milliseconds / (1000 * 60 * 60)).toInt()

        return if (hours > 0) {
            String.format(LOCALE_RU, "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(LOCALE_RU, "%02d:%02d", minutes, seconds)
        }
    }

    fun getUTCdatetimeAsDate(): Date? {
        val sdf = SimpleDateFormat(UTC_FULL_DATE_PATTERN, LOCALE_RU)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // Round-trips through stringUTCDateToDate, which parses in the device zone and adds 3 h.
        // The result equals the current time only on a UTC+3 device.
        return stringUTCDateToDate(sdf.format(Date()))
    }

    /** Convert [dateTimeString] from ISO-8601 format to UTC milliseconds. */
    fun iso8601ToUtcMillis(dateTimeString: String?): Long? {
        if (dateTimeString == null) return null

        val dateTimeFormat = dateTimeString.let {
            // Removes the colon from an offset like "+03:00" so that pattern Z parses it. A string
            // without an offset but ending in ":ss" also loses a colon and then fails to parse.
            if (it.length > 3 && it[it.length - 3] == ':') {
                StringBuilder(it).apply {
                    deleteCharAt(it.length - 3)
                }.toString()
            } else {
                it
            }
        }
        // Locale.US keeps parsing independent of device locale symbols.
        val dateFormat = SimpleDateFormat(UTC_DATE_TIME_WITHOUT_MS_PATTERN, Locale.US)

        return try {
            val date: Date? = dateFormat.parse(dateTimeFormat)
            date?.getTime()
        } catch (e: ParseException) {
            Loggi.e("ISO_DATE_PARSE_ERROR", e)
            null
        }
    }

    /** Execute coroutine and measure its working time in milliseconds */
    suspend fun measureTimeInSec(payload: suspend () -> Unit): Long {
        // Wall-clock time, so a system clock change during the payload skews the result.
        val startTime = System.currentTimeMillis()
        payload()
        return System.currentTimeMillis() - startTime
    }

    /** Convert milliseconds to seconds */
    fun Long.msToSeconds() = this.div(other = 1000)

    /** Convert seconds to milliseconds */
    fun Long.secondsToMs() = this.times(other = 1000)

    /**
     * Converts a string representing a date into a [Date] object.
     * @param date The input string representing the date.
     * @param format The format pattern of the input date string.
     * @param isUtcTimeZone Indicates whether the date should be parsed in UTC timezone.
     * @return The [Date] object representing the parsed date, or null if parsing fails.
     */
    fun stringToDate(date: String?, format: String, isUtcTimeZone: Boolean): Date? {
        if (date == null) return null

        return try {
            val dateFormat = SimpleDateFormat(format, LOCALE_RU).apply {
                if (isUtcTimeZone) {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
            }
            // Uppercasing lets lowercase 't' or 'z' in the input match literal 'T' and 'Z' in the
            // pattern.
            dateFormat.parse(date.uppercase())
        } catch (e: ParseException) {
            Loggi.e("String to date parse error: ", e)
            null
        }
    }


    /**
     * convert date string in ISO 8601 format to date with 3 hours shift
     */
    fun stringUTCDateToDate(strDate: String): Date? {
        var date: Date? = null
        // No UTC zone is set, so the literal 'Z' is ignored and the text is read as device-local
        // time before the 3-hour shift.
        val dateFormat = SimpleDateFormat(UTC_FULL_DATE_PATTERN, LOCALE_RU)
        return try {
            date = dateFormat.parse(strDate)
            val calendar = Calendar.getInstance()
            date?.let { calendar.time = it }
            calendar.add(Calendar.HOUR, 3)
            calendar.time
        } catch (e: ParseException) {
            Loggi.e("DATE_PARSING", e)
            // date is assigned only on success, so this returns null.
            date
        }
    }

    fun stringUTCDateToDateWithoutMs(strDate: String): Date? {
        var date: Date? = null
        // Here the numeric offset in the string fixes the instant, and 3 h are then added.
        val dateFormat = SimpleDateFormat(UTC_DATE_TIME_WITHOUT_MS_PATTERN, LOCALE_RU)
        return try {
            date = dateFormat.parse(strDate)
            val calendar = Calendar.getInstance()
            date?.let { calendar.time = it }
            calendar.add(Calendar.HOUR, 3)
            calendar.time
        } catch (e: ParseException) {
            Loggi.e("DATE_PARSING", e)
            date
        }
    }
}
