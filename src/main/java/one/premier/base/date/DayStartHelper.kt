/*
 * Builds dates relative to the current time and finds the bounds of a day that starts at a
 * configured minute instead of midnight. Offsets move by whole multiples of DAY_MS in epoch
 * milliseconds, not by calendar days.
 */
package one.premier.base.date

import valvovia.TimeOfDay
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class DayStartHelper(dayStartMinutes: Int) {

    companion object {
        const val DAY_MS: Long = 86_400_000 // 24 hours
    }

    /**
     * Splits the minute count into an hour and a minute, so 270 gives 4:30.
     */
    private val dayStartTime = TimeOfDay(dayStartMinutes / 60, dayStartMinutes % 60, 3)

    fun date(dayOffset: Int): Date = add(currDate, dayOffset)

    fun add(offset: Int): Date = Date(currDate.time + offset * DAY_MS)

    val currDayStart: Date
        get() = getDayStart(currDate)

    val currDate: Date
        get() = Date()

    fun add(date: Date, offset: Int): Date = Date(date.time + offset * DAY_MS)

    fun getDayStart(date: Date): Date {
        val dstCalendar = Calendar.getInstance()
        dstCalendar.time = date

        dstCalendar.set(Calendar.HOUR_OF_DAY, dayStartTime.hour)
        dstCalendar.set(Calendar.MINUTE, dayStartTime.minute)
        dstCalendar.set(Calendar.SECOND, 0)
        dstCalendar.set(Calendar.MILLISECOND, 0)

        val dayStart = dstCalendar.time

        // A start later than date means the day began yesterday: with a start of 04:30, a date at
        // 02:00 maps to 04:30 of the previous day.
        return if (dayStart > date) add(dayStart, -1) else dayStart
    }
    fun getDayEnd(date: Date): Date {
        val dstCalendar = Calendar.getInstance()
        dstCalendar.time = date

        dstCalendar.set(Calendar.HOUR_OF_DAY, (TimeUnit.DAYS.toHours(1) - 1).toInt())
        dstCalendar.set(Calendar.MINUTE, (TimeUnit.HOURS.toMinutes(1) - 1).toInt())
        dstCalendar.set(Calendar.SECOND, (TimeUnit.MINUTES.toSeconds(1) - 1).toInt())

        return dstCalendar.time
    }
}
