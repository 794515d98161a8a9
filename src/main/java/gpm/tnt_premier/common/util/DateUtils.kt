/*
 * Formats epoch milliseconds and Date values into strings, and parses strings back into epoch
 * milliseconds, using SimpleDateFormat with private pattern constants exposed through read-only
 * getters. Each call builds a new formatter in the device default locale, so no formatter state is
 * shared between calls. The two millisecond formatters pin the time zone to UTC, while the parser
 * and formatDateToString keep the default zone, so the two directions can differ by the device
 * offset.
 */
package gpm.tnt_premier.common.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    private const val dayMonthFormat = "d MMMM"
    private const val dayMonthYearFormat = "d MMMM yyyy"
    private const val dateFormatDotYyyy = "dd.MM.yyyy"
    private const val dateFormatDotYy = "dd.MM.yy"
    private const val hoursMinutesFormat = "HH:mm"
    private const val isoDateTimeFormat = "yyyy-MM-dd'T'HH:mm:ss"

    fun convertMillisToDay(timeStamp: Long, format: String): String {
        val date = Date(timeStamp)
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        // With the zone fixed to UTC, 3600000 ms with HH:mm always gives 01:00, whatever the
        // device zone.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }

    fun convertMillisToHoursOfDay(timeStamp: Long): String {
        val date = Date(timeStamp)
        val sdf = SimpleDateFormat(hoursMinutesFormat, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }

    /**
     * преобразует [String] в [Long] по заданному паттерну; при null или ошибке возвращает 0
     */
    fun parseDateAsTimeStamp(format: String, source: String?): Long {
        return try {
            source?.let { SimpleDateFormat(format, Locale.getDefault()).parse(it).time } ?: 0
        } catch (e: ParseException) {
            e.printStackTrace()
            // Ошибка парсинга
            0
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            0
        }
    }

    fun formatDateToString(date: Date, format: String): String = SimpleDateFormat(format, Locale.getDefault()).format(date)

    val DATE_FORMAT_D_MMMM: String get() = dayMonthFormat
    val DATE_FORMAT_D_MMMM_YYYY: String get() = dayMonthYearFormat
    val DATE_FORMAT_DD_MM_YYYY: String get() = dateFormatDotYyyy
    val DATE_FORMAT_DD_MM_YY: String get() = dateFormatDotYy
    val DATE_FORMAT_HH_MM: String get() = hoursMinutesFormat
    val DATE_FORMAT_YYYY_MM_DD_T_HH_MM_SS: String get() = isoDateTimeFormat
}
