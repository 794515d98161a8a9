/*
 * Saves the app version name and build code in the lifecycle plugin's storage, writing the version
 * key before the build key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import com.segment.analytics.kotlin.android.plugins.AndroidLifecyclePlugin
import com.segment.analytics.kotlin.core.Storage

internal suspend fun AndroidLifecyclePlugin.writeAnalyticsVersion(
    versionName: String,
    versionCode: String
) {
    storage.write(Storage.Constants.AppVersion, versionName)
    storage.write(Storage.Constants.AppBuild, versionCode)
}
