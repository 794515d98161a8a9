/*
 * Lists installed apps as AppData sorted by first install time, and returns each package's install
 * time, update time and version name through the StorageReader methods. Every lookup goes through
 * getPackageInfo, so a package that cannot be resolved yields 0 or an empty string instead of
 * failing.
 */
package com.misavel.prevention

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

class InstalledAppsRepository(val appContext: AppContextHolder) : StorageReader {
    val packageManager: PackageManager = appContext.getContext().packageManager

    override fun getList(): List<AppData> {
        // Sorts ascending by firstInstallTime through getCount. Packages whose info cannot be read
        // get 0 and come first, and sortedBy is stable, so their order among themselves is kept.
        return queryInstalledApps()
            .sortedBy { app -> getCount(app.packageName) }
    }

    fun queryInstalledApps(): List<AppData> =
        PackageInfoLoader().loadWithRetry(packageManager, PackageCollector(PackageManager.GET_META_DATA))
            .map { app -> AppData(app.packageName, app.sourceDir) }

    override fun getLong(packageName: String): Long =
        getPackageInfo(packageName)?.lastUpdateTime ?: 0L

    // Returns null when the package cannot be resolved.
    fun getPackageInfo(packageName: String, flags: Int = 0): PackageInfo? =
        runCatching<PackageInfo?> { packageManager.getPackageInfo(packageName, flags) }.getOrNull()

    override fun getCount(packageName: String): Long =
        getPackageInfo(packageName)?.firstInstallTime ?: 0L

    override fun getString(packageName: String): String =
        getPackageInfo(packageName)?.versionName.orEmpty()
}
