package com.misavel.prevention

import android.content.pm.PackageManager

/**
 * Neither limit nor the PackageManager passed in changes what listPackages returns.
 */
class PackageCollector(
    private val limit: Int
) {

    // Installed packages are not collected; the result is always empty.
    fun listPackages(pm: PackageManager): List<PackageInfo2> {
        return emptyPackageList()
    }

    private fun emptyPackageList(): List<PackageInfo2> {
        return emptyList()
    }
}
