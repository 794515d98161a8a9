/*
 * Maps a moment to the start of a shifted day whose boundary lies dayStartMinutes after midnight
 * in the default time zone. It can also move dates by whole 24-hour steps.
 */
package gpm.tnt_premier.domain.entity

import java.util.Calendar
import java.util.Date

/**
 * Вычисляет начало суток, которое наступает не в 00:00,
 * а со сдвигом на dayStartMinutes минут
 */

class DayStartHelper(private val dayStartMinutes: Int) {
    /**
     * For 90 minutes this gives hours 1, minutes 30 and seconds 0, which means 01:30:00.
     */
    private val dayStart: DayStart = DayStart(dayStartMinutes / 60, dayStartMinutes % 60, 0)

    val currDate: Date
        get() = Date()

    val currDayStart: Date
        get() = getDayStart(currDate)

    fun add(date: Date, offset: Int): Date {
        return Date(offset * DAY_MS + date.time)
    }

    fun date(dayOffset: Int): Date {
        return add(currDate, dayOffset)
    }

    fun getDayStart(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        dayStart.setToStart(calendar)
        var dayStart = calendar.time
        // The same-day boundary can lie ahead of the moment. With 90 minutes, 00:45 gets a
        // same-day boundary of 01:30, which is later, so the result steps back to 01:30 of the
        // previous day. At 02:00 it stays 01:30 today.
        if (dayStart > date) {
            dayStart = add(dayStart, -1) // day start from previous day
        }
        return dayStart
    }

    class DayStart(
        val hours: Int,
        val minutes: Int,
        val seconds: Int
    ) {
        fun setToStart(calendar: Calendar) {
            calendar[Calendar.HOUR_OF_DAY] = hours
            calendar[Calendar.MINUTE] = minutes
            calendar[Calendar.SECOND] = seconds
            calendar[Calendar.MILLISECOND] = 0
        }
    }

    companion object {
        const val DAY_MS = 24 * 3600 * 1000L // ms in one day
    }
}
