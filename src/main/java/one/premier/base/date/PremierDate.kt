package one.premier.base.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** @noinspection ALL */
class PremierDate {

    internal var date: Date = Date()

    /**
     * Zone used by getDateString when the caller passes none; null keeps the formatter's zone.
     */
    var timeZoneUnit: TimeZoneUnit? = null

    constructor()

    /**
     * Parses the same GMT pattern that getDateString writes, so a string produced there parses
     * back to the same instant to the millisecond.
     */
    constructor(string: String) {
        date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
            .parse(string) ?: Date()
    }

    constructor(timeStamp: Long) {
        date = Date(timeStamp)
    }

    /**
     * Parses date with pattern in the default zone (unless the pattern carries one); an
     * unparsable string throws ParseException.
     */
    constructor(date: String, pattern: String) {
        this.date = SimpleDateFormat(pattern, Locale.getDefault()).parse(date) ?: Date()
    }

    operator fun compareTo(other: Date): Int = date.compareTo(other)

    /**
     * The time from other to this date; other later than this gives a negative interval.
     */
    fun minus(other: Date): Interval = Interval(time - other.time)

    /**
     * True when this date falls on the current calendar day in the default time zone.
     */
    fun isToday(): Boolean = isSameDay(Calendar.getInstance())

    /**
     * True when this date falls on the next calendar day in the default time zone.
     */
    fun isTomorrow(): Boolean = isSameDay(Calendar.getInstance().apply { add(Calendar.DATE, 1) })

    private fun isSameDay(day: Calendar): Boolean {
        val calendar = Calendar.getInstance().apply { time = date }
        return calendar.get(Calendar.YEAR) == day.get(Calendar.YEAR) &&
            calendar.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
    }

    class Interval(val milliseconds: Long) {
        /**
         * The length of the interval whichever way it runs, so now minus an end still ahead
         * gives the time left.
         */
        fun timeLeftDuration(): Duration = milliseconds.absoluteValue.milliseconds
    }

    /**
     * Changes this instance in place. Calendar.add carries overflow into larger fields, and DATE
     * and MONTH shifts follow calendar days in the default time zone.
     */
    private fun shiftDate(units: Units, amount: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = date

        val unitsCalendar = when (units) {
            Units.YEAR -> Calendar.YEAR
            Units.MONTH -> Calendar.MONTH
            Units.DATE -> Calendar.DATE
            Units.HOUR -> Calendar.HOUR
            Units.MINUTE -> Calendar.MINUTE
            Units.SECOND -> Calendar.SECOND
            Units.MILLISECOND -> Calendar.MILLISECOND
        }

        calendar.add(unitsCalendar, amount)
        date = calendar.time
    }

    /**
     * Returns this same object rather than a copy, so chained calls keep shifting the receiver.
     */
    fun minus(units: Units, amount: Int): PremierDate {
        shiftDate(units, -amount)
        return this
    }

    fun plus(units: Units, amount: Int): PremierDate {
        shiftDate(units, amount)
        return this
    }

    /**
     * Converts by truncating toward zero: 90 minutes in HOUR gives 1. An earlier secondDate gives
     * a negative result. YEAR and MONTH throw IllegalStateException because they have no TimeUnit
     * here.
     */
    fun until(secondDate: PremierDate, units: Units): Long {
        val milliseconds = secondDate.time - time
        val convertedTimeUnit = when (units) {
            Units.YEAR -> null
            Units.MONTH -> null
            Units.DATE -> TimeUnit.DAYS
            Units.HOUR -> TimeUnit.HOURS
            Units.MINUTE -> TimeUnit.MINUTES
            Units.SECOND -> TimeUnit.SECONDS
            Units.MILLISECOND -> TimeUnit.MILLISECONDS
        } ?: error("unsupported time unit" )

        return convertedTimeUnit.convert(milliseconds, TimeUnit.MILLISECONDS)
    }

    fun getDateString() : String{
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(date)
    }

    /**
     * Formats with pattern in timeZone, else in timeZoneUnit's zone, else in the default zone.
     */
    fun getDateString(pattern: String, timeZone: TimeZoneUnit? = timeZoneUnit): String =
        SimpleDateFormat(pattern, Locale.getDefault())
            .apply { timeZone?.let { this.timeZone = getTimeZoneByUnit(it) } }
            .format(date)

    val time: Long get() = date.time

    enum class Units {
        YEAR,
        MONTH,
        DATE,
        HOUR,
        MINUTE,
        SECOND,
        MILLISECOND
    }

    enum class TimeZoneUnit {
        GMT,
        UTC
    }

    internal fun getTimeZoneByUnit(unit: TimeZoneUnit): TimeZone = TimeZone.getTimeZone(unit.name)

    companion object {
        internal val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    }
}
