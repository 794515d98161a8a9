/*
 * Builds log storage by wrapping the given statistics store in a LogStore.
 */
package com.misavel.prevention

internal object DatabaseFactory {
    fun create(appContext: AppContextHolder, database: StatisticsStore): LogDataStorage {
        return LogStore(database = database)
    }
}
