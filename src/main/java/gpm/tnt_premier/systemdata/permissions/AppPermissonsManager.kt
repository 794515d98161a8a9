/*
 * Answers PermissionManager checks by asking the Android framework through the held Context on
 * every call, so nothing is cached and each result reflects the current state. Notification state
 * comes from NotificationManagerCompat, runtime permissions from
 * ContextCompat.checkSelfPermission, and call support from a package manager feature check.
 */
package gpm.tnt_premier.systemdata.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

class AppPermissonsManager(private val context: Context): PermissionManager {
    override fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    override fun isLocationsGranted(): Boolean {
        // Only fine location counts here, so a grant of coarse location alone returns false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    override fun isRecordAudioGranted(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    override fun isSupportsCall(): Boolean {
        return context.packageManager.hasSystemFeature(
            PackageManager.FEATURE_TELEPHONY)
    }
}
