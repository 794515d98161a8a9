/*
 * Declares yes/no checks for location, notifications, audio recording and call support,
 * implemented by AppPermissonsManager.
 */
package gpm.tnt_premier.systemdata.permissions

interface PermissionManager {
    fun isLocationsGranted(): Boolean
    fun areNotificationsEnabled(): Boolean
    fun isRecordAudioGranted(): Boolean
    fun isSupportsCall(): Boolean
}
