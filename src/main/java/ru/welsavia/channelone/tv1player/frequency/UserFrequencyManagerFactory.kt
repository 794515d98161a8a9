/*
 * Builds a UserFrequencyManager from the period length, the day and ad limits and the inactivity
 * threshold.
 */
package ru.welsavia.channelone.tv1player.frequency

interface UserFrequencyManagerFactory {
    fun create(
        frequencyPeriodDays: Int,
        limitDays: Int,
        limitAds: Int,
        minNumberDaysToCompare: Int
    ): UserFrequencyManager
}
