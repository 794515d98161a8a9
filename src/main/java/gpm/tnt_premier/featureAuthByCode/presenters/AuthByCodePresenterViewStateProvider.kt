/*
 * Hands the MVP framework a new AuthByCodeViewState that replays view commands for this presenter.
 */
package gpm.tnt_premier.featureAuthByCode.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class AuthByCodePresenterViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AuthByCodeViewState()
}
