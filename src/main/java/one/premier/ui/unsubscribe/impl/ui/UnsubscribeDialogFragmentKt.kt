/*
 * Looks up the unsubscribe dialog by its tag and runs the given action on it.
 */
package one.premier.ui.unsubscribe.impl.ui

import gpm.premier.component.presentationlayer.navigation.AbstractNavigator

fun AbstractNavigator.runWithUnsubscribeDialog(
    action: UnsubscribeDialogFragment.() -> Unit
) {
    runWithFragmentByTag(UnsubscribeDialogFragment.TAG, action)
}
