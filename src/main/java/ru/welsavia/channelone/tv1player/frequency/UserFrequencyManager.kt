/*
 * Exposes a user's active-day count, ad views and cohort score, and records new activity.
 */
package ru.welsavia.channelone.tv1player.frequency

interface UserFrequencyManager {
    val currentCohortValue: Double
    val watchedDaysCount: Int
    val adsWatchedCount: Int

    fun initialize()
    fun addActiveDate(date: Long)
    fun onMidrollWatched(date: Long)
}
