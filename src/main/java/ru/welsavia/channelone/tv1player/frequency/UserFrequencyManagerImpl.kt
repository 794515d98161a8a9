/*
 * Tracks user activity in two SQLite tables, active_dates and ads_watched, keyed by yyyyMMdd
 * integers. Each public method launches its work on an IO coroutine: it writes the tables, then
 * recomputes the exposed counters from them. addActiveDate runs under a mutex, applies the
 * inactivity penalty, records the day and drops rows older than frequencyPeriodDays.
 * onMidrollWatched and initialize do not take the mutex. The cohort value is (ads / limitAds + 1)
 * * (days / limitDays), rounded to two decimals.
 */
package ru.welsavia.channelone.tv1player.frequency

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.welsavia.channelone.tv1player.db.FrequencyDbHelper
import ru.welsavia.channelone.tv1player.util.Loggi

internal class UserFrequencyManagerImpl(
    private val dbHelper: FrequencyDbHelper,
    private val minNumberDaysToCompare: Int,
    private val frequencyPeriodDays: Int,
    private val limitDays: Int,
    private val limitAds: Int
) : UserFrequencyManager {

    /**
     * Opened on first use, which happens inside a launched coroutine rather than in the
     * constructor.
     */
    private val database: SQLiteDatabase by lazy { dbHelper.writableDatabase }

    private val tag = "UserFrequencyManager"
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Serializes addActiveDate calls only.
     */
    private val activeDateMutex = Mutex()

    /**
     * Volatile because these are written from IO coroutines and read from other threads.
     */
    @Volatile
    override var currentCohortValue: Double = 0.0
        private set

    @Volatile
    override var watchedDaysCount: Int = 0
        private set

    @Volatile
    override var adsWatchedCount: Int = 0
        private set

    override fun addActiveDate(date: Long) {
        coroutineScope.launch { activeDateMutex.withLock {
            val today = transformDate(date)
            // Checked before the insert below. Otherwise today would always look already recorded.
            val isNewDay = DatabaseUtils.queryNumEntries(database, "active_dates", "date = ?", arrayOf(today.toString())) == 0L
            applyInactivityPenalty(today, "active_dates")
            // Gated on a new day because ads_watched may have no row for today, and without the
            // gate a repeat call on the same day would delete rows again.
            if (isNewDay) applyInactivityPenalty(today, "ads_watched")
            // A conflicting insert is skipped rather than raising an error.
            database.insertWithOnConflict(
                "active_dates",
                null,
                ContentValues().apply { put("date", today) },
                SQLiteDatabase.CONFLICT_IGNORE
            )
            // Uses the raw timestamp, not today's integer, to compute the cutoff.
            cleanupOutdatedData(date)
            updateWatchedDaysCount()
            updateAdsWatchedCount()
            updateCurrentCohortValue()
        } }
    }

    override fun initialize() {
        coroutineScope.launch {
            cleanupOutdatedData(System.currentTimeMillis())
            updateWatchedDaysCount()
            updateAdsWatchedCount()
            updateCurrentCohortValue()
        }
    }

    override fun onMidrollWatched(date: Long) {
        coroutineScope.launch {
            val today = transformDate(date)
            // The first statement makes sure today's row exists with count 0, and the second
            // raises it. The first midroll of a day therefore stores 1.
            database.execSQL("INSERT OR IGNORE INTO ads_watched (date, count) VALUES (?, 0)", arrayOf(today))
            database.execSQL("UPDATE ads_watched SET count = count + 1 WHERE date = ?", arrayOf(today))
            updateAdsWatchedCount()
            updateCurrentCohortValue()
        }
    }

    // Drops the oldest rows of the table, one per day the user was away, once the gap reaches the threshold.
    private fun applyInactivityPenalty(currentDate: Int, tableName: String) {
        // An empty table gives a NULL maximum, read as 0, which the range check below treats as no
        // history.
        val lastDate = database.rawQuery("SELECT MAX(date) FROM $tableName", null).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }
        if (lastDate in 1 until currentDate) {
            val lastCalendar = toCalendar(lastDate)
            val diffMillis = toCalendar(currentDate).timeInMillis - lastCalendar.timeInMillis
            // Both calendars are at local midnight, so rounding absorbs 23- or 25-hour
            // daylight-saving days. A last date four calendar days before today gives 4, and with
            // a threshold of 3 the four oldest rows are deleted.
            val inactiveDays = max(0L, Math.round(diffMillis / TimeUnit.DAYS.toMillis(1).toDouble()))
            if (inactiveDays >= minNumberDaysToCompare) {
                Loggi.d(
                    tag,
                    "User inactive for $inactiveDays days (Threshold: $minNumberDaysToCompare). " +
                        "Applying penalty to $tableName."
                )
                val sql = """
                    DELETE FROM $tableName 
                    WHERE date IN (
                        SELECT date FROM $tableName ORDER BY date ASC LIMIT ?
                    )
                """
                database.execSQL(sql, arrayOf(inactiveDays.toString()))
            }
        }
    }

    private fun cleanupOutdatedData(date: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        // With frequencyPeriodDays 30, the row exactly 30 days back is kept (date < threshold) and
        // anything older is deleted.
        calendar.add(Calendar.DAY_OF_YEAR, -frequencyPeriodDays)
        val threshold = toDateInt(calendar.timeInMillis)
        val activeDeleted = database.delete("active_dates", "date < ?", arrayOf(threshold.toString()))
        val adsDeleted = database.delete("ads_watched", "date < ?", arrayOf(threshold.toString()))
        Loggi.d(
            tag,
            "Cleaned up old data (< $threshold). Active deleted: $activeDeleted, Ads deleted: $adsDeleted"
        )
    }

    private fun transformDate(date: Long): Int = toDateInt(date)

    private fun updateAdsWatchedCount() {
        // SUM over an empty table is NULL, read as 0.
        adsWatchedCount = database.rawQuery("SELECT SUM(count) FROM ads_watched", null).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }
    }

    private fun updateCurrentCohortValue() {
        val activeDays = database.rawQuery("SELECT COUNT(*) FROM active_dates", null).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }
        val watchedAds = database.rawQuery("SELECT SUM(count) FROM ads_watched", null).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }
        val daysRatio = activeDays.toDouble() / limitDays
        // For example, 5 active days with limitDays 10 gives 0.5. With 6 ads and limitAds 3, that
        // becomes (2 + 1) * 0.5 = 1.5.
        val cohort = (watchedAds.toDouble() / limitAds + 1) * daysRatio
        // Reached when limitDays or limitAds is 0.
        if (cohort.isInfinite() || cohort.isNaN()) {
            currentCohortValue = 0.0
            return
        }
        // Rounds half up to two decimals, so a value like 0.125 becomes 0.13 when its binary value
        // is not just below it.
        currentCohortValue = BigDecimal(cohort).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    private fun updateWatchedDaysCount() {
        watchedDaysCount = database.rawQuery("SELECT COUNT(*) FROM active_dates", null).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }
    }

    companion object {
        // Dates are stored as integers in yyyyMMdd form.
        private fun toDateInt(timestamp: Long): Int {
            val calendar =
                Calendar.getInstance().apply {
                    timeInMillis = timestamp
                }
            // The month is 0-based in Calendar, so it is shifted to 1–12. The resulting integers
            // sort in calendar order.
            return calendar.get(Calendar.YEAR) * 10000 +
                (calendar.get(Calendar.MONTH) + 1) * 100 +
                calendar.get(Calendar.DAY_OF_MONTH)
        }

        private fun toCalendar(dateInt: Int): Calendar {
            val year = dateInt / 10000
            // Converted back to Calendar's 0-based month. Time fields are zeroed so two results
            // differ only by whole days, apart from daylight-saving shifts.
            val month = (dateInt / 100) % 100 - 1
            val day = dateInt % 100

            return Calendar.getInstance().apply {
                set(year, month, day, 0, 0, 0)
                set(Calendar.MILLISECOND, 0)
            }
        }
    }
}
