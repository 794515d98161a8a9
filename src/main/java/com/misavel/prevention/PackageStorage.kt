/*
 * Adapts the StorageAccess key-value operations to StatisticsStore's installed-app records, keyed
 * by package name; each call goes straight to one store method.
 */
package com.misavel.prevention

internal class PackageStorage(private val db: StatisticsStore) : StorageAccess {

    override fun put(item: InstalledApplicationAllItem) {
        db.insertInstalledApp(item)
    }

    override fun remove(packageName: String) {
        db.deleteInstalledApp(packageName)
    }

    override fun get(packageName: String): Any? {
        return db.getInstalledApp(packageName)
    }

    override fun clear() {
        db.deleteAllInstalledApps()
    }

    override fun keys(): Set<String?> {
        return db.getPackageNames()
    }
}
