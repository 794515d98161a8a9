package gpm.tnt_premier.handheld.presentationlayer.navigation

import gpm.tnt_premier.objects.account.ProfileConfigResponse
import one.premier.handheld.presentationlayer.fragments.BottomNavigationComposeFragment

/**
 * T fixes which IListener type this owner exposes as bottomNavigation.
 */
interface BottomNavigationOwner<T : BottomNavigationComposeFragment.IListener> {
    val bottomNavigation: T

    /**
     * The tab bars last handed to the bottom navigation, or null before the tabs are initialized.
     */
    val cachedTabBars: List<ProfileConfigResponse.Result.TabBar>?
}
