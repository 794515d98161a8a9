/*
 * Builds a SimAccessorImpl from the app context and permission checker.
 */
package com.misavel.prevention

object ContextHandlerFactory {
    fun create(appContext: AppContext, permissionChecker: PermissionChecker): SimAccessor {
        return SimAccessorImpl(appContext, permissionChecker)
    }
}
