/*
 * Reads which package installed this app and maps it to an InstallSource, and checks whether a
 * given package is present on the device.
 */
package one.premier.features.forceupdate.handheld.strategy

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import gpm.premier.component.businesslayer.providers.InstallSource

internal object ApplicationInfoProvider {

    fun getInstallSource(context: Context): InstallSource {
        val source = try {
            // API 30 and up use getInstallSourceInfo; older versions fall back to the deprecated
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: Exception) {
            // Any exception is treated as an unknown installer and ends as UNDEFINED.
            null
        }
        return when (source) {
            "com.android.vending" -> InstallSource.GOOGLE
            "ru.vk.store", "ru.vk.store.tv" -> InstallSource.RUSTORE
            "com.huawei.appmarket" -> InstallSource.APPGALLERY
            else -> InstallSource.UNDEFINED
        }
    }

    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for an absent package, which maps to
            // false.
            context.packageManager.getPackageInfo(packageName, 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
