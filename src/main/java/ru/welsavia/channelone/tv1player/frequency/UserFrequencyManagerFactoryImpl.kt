/*
 * Hands out a single UserFrequencyManagerImpl per factory, creating and initializing it on the
 * first call.
 */
package ru.welsavia.channelone.tv1player.frequency

import ru.welsavia.channelone.tv1player.db.FrequencyDbHelper

internal class UserFrequencyManagerFactoryImpl(
    private val dbHelper: FrequencyDbHelper
) : UserFrequencyManagerFactory {

    @Volatile
    private var cachedInstance: UserFrequencyManagerImpl? = null

    override fun create(
        frequencyPeriodDays: Int,
        limitDays: Int,
        limitAds: Int,
        minNumberDaysToCompare: Int
    ): UserFrequencyManager {
        // Double-checked locking: the first call's arguments fix the instance, and later calls get
        // it back even if they pass different limits.
        return cachedInstance ?: synchronized(this) {
            cachedInstance ?: UserFrequencyManagerImpl(
                dbHelper = dbHelper,
                minNumberDaysToCompare = minNumberDaysToCompare,
                frequencyPeriodDays = frequencyPeriodDays,
                limitDays = limitDays,
                limitAds = limitAds
            ).also { instance ->
                instance.initialize()
                // The instance is cached only after initialize() has been called, so no caller
                // receives one that skipped it.
                cachedInstance = instance
            }
        }
    }
}
