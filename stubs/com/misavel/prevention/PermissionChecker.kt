// Stand-in for the fraud-prevention SDK's PermissionChecker (KFP Mobile Kit, com.misavel.prevention), which no registry serves:
// whether the app holds the runtime permissions the kit's collectors need (PermissionChecker2
// asks the application context).
package com.misavel.prevention

interface PermissionChecker {
    fun hasLocationPermission(): Boolean

    fun hasPhoneStatePermission(): Boolean

    fun hasContactsPermission(): Boolean

    fun hasCallLogPermission(): Boolean
}
