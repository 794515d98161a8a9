/*
 * Fetches the installed package list through a PackageCollector. It retries with a half-second
 * pause while the result is null. Any error other than a plain RuntimeException makes it give up
 * and return the collector's empty list.
 */
package com.misavel.prevention

import android.content.pm.PackageManager
import android.os.SystemClock

internal class PackageInfoLoader {

    companion object {
        private const val INSTALLED_PACKAGES_LOADING_NUMBER_ATTEMPTS = 6
        private const val MS_BTW_ATTEMPTS: Long = 500
    }

    fun loadWithRetry(
        packageManager: PackageManager,
        transaction: PackageCollector
    ): List<PackageInfo> {
        var packageInfoList: List<PackageInfo>? = null
        // The range 1 until 6 gives five attempts, not six; a null result after the last one
        // yields the empty list.
        for (i in 1 until INSTALLED_PACKAGES_LOADING_NUMBER_ATTEMPTS) {
            try {
                packageInfoList = transaction.listPackages(packageManager)
            } catch (e: RuntimeException) {
                logError(e.message.toString())
                // Only an exception whose class is exactly RuntimeException leads to a retry; its
                // subclasses end the call at once.
                if (!e.javaClass.name.equals(RuntimeException::class.java.name)) {
                    return transaction.emptyPackageList()
                }
            } catch (e: Exception) {
                logError(e.message.toString())
                return transaction.emptyPackageList()
            }
            if (packageInfoList != null) {
                break
            }
            SystemClock.sleep(MS_BTW_ATTEMPTS)
        }
        return packageInfoList ?: transaction.emptyPackageList()
    }

}
