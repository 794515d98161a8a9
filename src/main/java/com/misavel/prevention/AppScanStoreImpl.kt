/*
 * Adapts a StatisticsStore to the LocalStorage interface by forwarding each call straight to one
 * scanned-app database method, with no caching or extra logic.
 */
package com.misavel.prevention

internal class AppScanStoreImpl(private val database: StatisticsStore) : LocalStorage {

    override fun put(applicationScanInfo: ApplicationScanInfo) {
        database.insertScannedApp(applicationScanInfo)
    }

    override fun remove(packageName: String) {
        database.deleteScannedAppByName(packageName)
    }

    override operator fun get(packageName: String): Any? {
        return database.getScannedApp(packageName)
    }

    override fun clear() {
        database.deleteAllScannedApps()
    }

    /**
     * The key set comes from getPacketTypes, not from a scanned-app query.
     */
    override fun keys(): Set<String> {
        return database.getPacketTypes()
    }
}
