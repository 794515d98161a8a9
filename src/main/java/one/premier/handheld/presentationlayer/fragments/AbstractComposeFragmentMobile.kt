/*
 * Exposes the hosting activity's navigator as the mobile navigator type for Compose fragments.
 */
package one.premier.handheld.presentationlayer.fragments

import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile
import one.premier.base.composekit.presentationlayer.AbstractComposeFragment

abstract class AbstractComposeFragmentMobile : AbstractComposeFragment() {

    /**
     * The final non-null cast throws unless the activity is an AppNavigationOwner with a mobile
     * navigator.
     */
    override val appNavigator: INavigatorMobile
        get() = (activity as? AppNavigationOwner<*>)?.appNavigator as INavigatorMobile
}
