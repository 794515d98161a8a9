/*
 * Builds the storage access layer by wrapping the statistics store in PackageStorage.
 */
package com.misavel.prevention

interface RepositoryFactory {
    companion object {
        fun createRepository(appContext: AppContext, database: StatisticsStore): StorageAccess {
            return PackageStorage(database)
        }
    }
}
