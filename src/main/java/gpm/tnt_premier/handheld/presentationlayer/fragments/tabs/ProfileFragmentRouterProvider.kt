/*
 * Fetches a ProfileRouter from the injector scope each time it is invoked and keeps no reference
 * between calls.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter
import one.premier.handheld.Injector

private object ProfileFragmentRouterProvider : () -> ProfileRouter {
    override fun invoke(): ProfileRouter {
        return Injector.scope.getInstance(ProfileRouter::class.java)
    }
}
