/*
 * Handles events from the thanks-for-staying dialog: OpenMainScreen dismisses the fragment and
 * goes to the main screen, DismissDialog only dismisses, and any other event is ignored.
 */
package valvovia

import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile

import one.premier.base.common.IEvent
import one.premier.features.canceltrial.presentation.stores.ThanksForStaySubscribedEvent
import one.premier.handheld.presentationlayer.dialogs.account.ThanksForStaySubscribedDialogFragment

class ThanksForStayEventHandler(val fragment: ThanksForStaySubscribedDialogFragment) : suspend (IEvent) -> Unit {

    override suspend operator fun invoke(event: IEvent) {
        if (event is ThanksForStaySubscribedEvent.OpenMainScreen) {
            fragment.dismiss()
            val navigationOwner = (fragment.activity as? AppNavigationOwner<*>)
            // The as cast accepts null, but a non-null navigator of another type throws
            // ClassCastException.
            val navigatorHandheld = (navigationOwner?.appNavigator as INavigatorMobile?)
            if (navigatorHandheld != null) {
                navigatorHandheld.openMainScreen()
            } else {
                // Without a navigator, starts MainActivity's root intent; requireActivity throws
                // IllegalStateException if the fragment has no activity.
                fragment.requireActivity().run {
                    startActivity(MainActivity.newRootIntent(this))
                }
            }
            return
        } else if (event is ThanksForStaySubscribedEvent.DismissDialog) {
            fragment.dismiss()
        }
    }

}
