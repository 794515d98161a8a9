/*
 * Base for mobile fragments. The layout resource given to the constructor goes straight to
 * AbstractFragment, and the class adds access to the hosting activity's navigator.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import androidx.annotation.LayoutRes
import gpm.premier.component.presentationlayer.fragments.AbstractFragment
import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile

abstract class AbstractFragmentMobile<HOLDER : AbstractFragment.Holder> : AbstractFragment<HOLDER> {
    constructor(@LayoutRes resLayoutId: Int) : super(resLayoutId)

    /**
     * Throws when the fragment has no activity or the activity is not an AppNavigationOwner,
     * because the null from the safe cast cannot be cast to INavigatorMobile.
     */
    open val appNavigator: INavigatorMobile
        get() = (activity as? AppNavigationOwner<*>)?.appNavigator as INavigatorMobile
}
