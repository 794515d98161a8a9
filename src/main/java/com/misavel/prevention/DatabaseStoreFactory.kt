/*
 * Returns a LocalStorage backed by AppScanStoreImpl over the given StatisticsStore.
 */
package com.misavel.prevention

object DatabaseStoreFactory {
    fun createPacketStore(
        appContext: AppContext,
        database: StatisticsStore
    ): LocalStorage {
        return AppScanStoreImpl(
            database = database
        )
    }
}
