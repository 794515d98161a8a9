/*
 * Reads the app's own package ID and version from the PackageManager. The getters hold no cached
 * values, so each read queries the package info again.
 */
package one.premier.core.config.impl.data

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import one.premier.core.config.impl.domain.VersionRepository

class VersionRepositoryImpl(
    private val context: Context
): VersionRepository {
    override val appId: String
        get() = context.packageName
    override val code: Long
        get() {
            val packageManagerInternal = context.packageManager
            // getPackageInfo throws NameNotFoundException rather than returning null when the
            // package is unknown.
            val packageInfoInternal = packageManagerInternal?.getPackageInfo(context.packageName, 0)
            return if (packageInfoInternal != null) {
                PackageInfoCompat.getLongVersionCode(packageInfoInternal)
            } else {
                // Falls back to 0 when no package info is available.
                0
            }
        }
    override val name: String
        get() {
            val packageManager: PackageManager? = context.packageManager
            val packageInfo: PackageInfo? = packageManager?.getPackageInfo(context.packageName, 0)
            // versionName can be null, so this returns "" when the name is missing.
            return (if (packageManager != null && packageInfo != null) {
                packageInfo.versionName
            } else null) ?: ""
        }
}
