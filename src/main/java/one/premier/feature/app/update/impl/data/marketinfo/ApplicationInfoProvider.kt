/*
 * Reads facts about installed packages from the package manager: which store installed this app,
 * mapped to an InstallSource, and whether a given package is present.
 */
package one.premier.feature.app.update.impl.data.marketinfo

import gpm.premier.component.businesslayer.providers.InstallSource

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

internal object ApplicationInfoProvider {

    fun getInstallSource(context: Context): InstallSource {
        val packageName = context.packageName
        val source = try {
            // From Android 11 (API R), the installer is read from getInstallSourceInfo; older
            // releases use the deprecated getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val source = context.packageManager.getInstallSourceInfo(packageName)
                source.installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(packageName)
            }
        } catch (_: Exception) {
            // Any exception from the lookup counts as having no installer, which ends as
            // UNDEFINED.
            null
        }
        // Known installer package names map to their stores. A null or unrecognised installer
        // gives UNDEFINED.
        return when (source) {
            "com.huawei.appmarket" -> InstallSource.APPGALLERY
            "com.android.vending" -> InstallSource.GOOGLE
            "ru.vk.store", "ru.vk.store.tv" -> InstallSource.RUSTORE
            else -> InstallSource.UNDEFINED
        }
    }

    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            // Flags of 0 request only basic package info. A package that is not found throws
            // NameNotFoundException, which gives false.
            val packageInfo = context.packageManager.getPackageInfo(
                packageName,
                0
            )
            packageInfo != null
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

}
