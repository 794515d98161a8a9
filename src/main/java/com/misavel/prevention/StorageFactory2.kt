/*
 * Builds the storage as a PermissionChecker2 bound to the given AppContext.
 */
package com.misavel.prevention

internal fun createStorage(appContext: AppContext): PermissionChecker = PermissionChecker2(appContext)
