/*
 * Holds pattern strings and two formatting helpers, each creating a new SimpleDateFormat with the
 * default locale per call.
 */
package gpm.tnt_premier.domain.entity

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    val DATE_FORMAT_D_MMMM = "d MMMM"
    val DATE_FORMAT_D_MMMM_YYYY = "d MMMM yyyy"
    val DATE_FORMAT_HH_MM = "HH:mm"
    val DATE_FORMAT_DD_MM_YYYY = "dd.MM.yyyy"

    /**
     * Formats in UTC, so the result is the UTC time of day: 3_600_000 ms gives 01:00, and whole
     * days wrap, so 90_000_000 ms (25 h) also gives 01:00.
     */
    fun convertMillisToHoursOfDay(timeStamp: Long): String {
        val data = Date(timeStamp)
        val dateFormat: DateFormat = SimpleDateFormat(DATE_FORMAT_HH_MM, Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(data)
    }

    /**
     * Uses the device time zone, unlike convertMillisToHoursOfDay; an invalid pattern throws
     * IllegalArgumentException when the formatter is built.
     */
    fun formatDateToString(date: Date, format: String) = SimpleDateFormat(format, Locale.getDefault()).format(date)
}
