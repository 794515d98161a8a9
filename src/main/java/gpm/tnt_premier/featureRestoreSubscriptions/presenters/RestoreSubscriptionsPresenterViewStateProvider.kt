/*
 * Gives Moxy the view-state object for the restore presenter and builds a new
 * RestoreSubscriptionsViewState on each call.
 */
package gpm.tnt_premier.featureRestoreSubscriptions.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class RestoreSubscriptionsPresenterViewStateProvider :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        RestoreSubscriptionsViewState()
}
