/*
 * Answers permission questions for this process by asking the Context from AppContext whether the
 * current pid and uid hold a given manifest permission. Each public check maps to one or two
 * permissions.
 */
package com.misavel.prevention

import android.Manifest
import android.content.pm.PackageManager
import android.os.Process

internal class PermissionChecker2(private val appContext: AppContext) : PermissionChecker {

    private fun hasPermission(permission: String): Boolean =
        appContext.getContext().checkPermission(
            permission,
            Process.myPid(),
            Process.myUid()
        ) == PackageManager.PERMISSION_GRANTED

    override fun hasLocationPermission(): Boolean {
        // Either a fine or a coarse grant is enough; the infix or does not short-circuit, so both
        // checks always run.
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) or
            hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    override fun hasPhoneStatePermission(): Boolean {
        return hasPermission(Manifest.permission.READ_PHONE_STATE)
    }

    override fun hasContactsPermission(): Boolean {
        return hasPermission(Manifest.permission.READ_CONTACTS)
    }

    override fun hasCallLogPermission(): Boolean {
        return hasPermission(Manifest.permission.READ_CALL_LOG)
    }
}
