package one.premier.base.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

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
