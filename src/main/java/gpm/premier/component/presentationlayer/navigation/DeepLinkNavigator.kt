/*
 * Declares navigation to a deep-link target and control over a pending redirect.
 */
package gpm.premier.component.presentationlayer.navigation

import gpm.tnt_premier.objects.deeplinks.DeepLinkParams

interface DeepLinkNavigator {
    fun navigate(target: DeepLinkParams)

    fun navigateToRedirectIfExists()

    fun cancelRedirect()
}
