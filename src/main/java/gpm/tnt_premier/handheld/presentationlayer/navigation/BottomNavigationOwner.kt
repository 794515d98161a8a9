package gpm.tnt_premier.handheld.presentationlayer.navigation

import one.premier.handheld.presentationlayer.fragments.BottomNavigationComposeFragment

/**
 * T fixes which IListener type this owner exposes as bottomNavigation.
 */
interface BottomNavigationOwner<T : BottomNavigationComposeFragment.IListener> {
    val bottomNavigation: T
}
