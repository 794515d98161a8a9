/*
 * Finds out which store installed this app and maps that installer's package to an InstallSource.
 * It also checks whether some other package is installed on the device.
 */
package gpm.premier.component.businesslayer.providers

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object ApplicationInfoProvider {

    fun getInstallSource(context: Context): InstallSource {
        // Inside the lambda, packageName is the context's own package, while the local val holds
        // the installer's package. Any exception makes the result null.
        val packageName: String? = context.runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // >= Android 11
                val sourceInfo = packageManager.getInstallSourceInfo(packageName)
                sourceInfo.installingPackageName
            } else {
                packageManager.getInstallerPackageName(packageName)
            }
        }.getOrNull()
        return if (packageName == null) {
            InstallSource.UNDEFINED
        } else {
            // Example: installer ru.vk.store.tv maps to RUSTORE, and an installer not listed here
            // gives UNDEFINED.
            when (packageName) {
                "com.huawei.appmarket" -> InstallSource.APPGALLERY
                "com.android.vending" -> InstallSource.GOOGLE
                "ru.vk.store" -> InstallSource.RUSTORE
                "ru.vk.store.tv" -> InstallSource.RUSTORE
                else -> InstallSource.UNDEFINED
            }
        }
    }

    fun isAppInstalled(context: Context, packageName: String): Boolean {
        var result = false
        // getPackageInfo throws NameNotFoundException when the package is absent, which leaves
        // result false.
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            if (packageInfo != null) {
                result = true
            }
        } catch (e: PackageManager.NameNotFoundException) {}
        return result
    }

}
