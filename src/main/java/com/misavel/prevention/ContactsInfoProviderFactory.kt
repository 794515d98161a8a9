/*
 * Builds the contact checker by handing the app context, the permission checker and the telephony
 * manager fetched from that same context to ContactNumberChecker.
 */
package com.misavel.prevention

object ContactsInfoProviderFactory {
    fun create(
        appContext: AppContextHolder,
        permissionChecker: PermissionChecker
    ): ContactChecker {
        return ContactNumberChecker(
            appContext,
            permissionChecker = permissionChecker,
            SystemServiceProvider.getTelephonyManager(appContext)
        )
    }
}
