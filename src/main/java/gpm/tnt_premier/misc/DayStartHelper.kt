/*
 * Computes day boundaries where a day begins at a configurable minute offset from midnight, using
 * the default Calendar time zone. getDayStart snaps a date to that start time and steps back one
 * day when the result falls after the input. The add and date helpers shift by fixed 24-hour
 * spans.
 */
package gpm.tnt_premier.misc

import java.util.Calendar
import java.util.Date

class DayStartHelper(dayStartMinutes: Int) {
    companion object {
        const val DAY_MS = 24 * 60 * 60 * 1000L
    }

    /**
     * Splits minutes into hour and minute, so 330 becomes 5:30.
     */
    private val dayStartTime = DayStartTime(dayStartMinutes / 60, dayStartMinutes % 60)

    val currDate: Date
        get() = Date()

    val currDayStart: Date
        get() = getDayStart(currDate)

    /**
     * Multiplying by the Long DAY_MS keeps large offsets from overflowing Int.
     */
    fun add(date: Date, offset: Int) = Date(date.time + offset * DAY_MS)

    fun date(dayOffset: Int) =
        add(currDate, dayOffset)

    fun getDayEnd(date: Date) = Calendar.getInstance().let { calendar ->
        calendar.time = date
        // Uses the input's calendar day and ignores dayStartMinutes. Milliseconds are kept from
        // the input.
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.time
    }

    fun getDayStart(date: Date) = Calendar.getInstance().let { calendar ->
        calendar.time = date
        dayStartTime.applyTo(calendar)
        calendar.time.let { dayStart ->
            if (dayStart > date) {
                add(dayStart, -1)
            } else
                dayStart
        }
    }

    fun add(offset: Int) = Date(currDate.time + offset * DAY_MS)

    private class DayStartTime(private val hour: Int, private val minute: Int) {

        fun applyTo(calendar: Calendar) {
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
        }
    }
}
