/*
 * Supplies a StorageReader backed by InstalledAppsRepository for the given context.
 */
package com.misavel.prevention

object SettingsStoreFactory {
    fun createSettingsStore(appContext: AppContext): StorageReader {
        return InstalledAppsRepository(
            appContext = appContext
        )
    }
}
