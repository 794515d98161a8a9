/*
 * Creates the cache repository as a DatabasePacketQueue backed by the given StatisticsStore.
 */
package com.misavel.prevention

internal object DatabaseModule {

    fun createCacheRepository(
        appContext: AppContextHolder,
        database: StatisticsStore,
    ): FileStore2 = DatabasePacketQueue(
        db = database,
    )
}
