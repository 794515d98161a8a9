/*
 * Declares two ways to navigate: one returns immediately, and the suspend variant suspends the
 * caller until it yields a Boolean.
 */
package one.premier.base.navigation.routers

import one.premier.base.navigation.args.AuthorizationScreenArgs

interface AuthorizationScreenRouter {

    fun toAuthorizationScreen(args: AuthorizationScreenArgs)

    suspend fun toAuthorizationScreenAndGetResult(
        args: AuthorizationScreenArgs,
    ): Boolean
}
