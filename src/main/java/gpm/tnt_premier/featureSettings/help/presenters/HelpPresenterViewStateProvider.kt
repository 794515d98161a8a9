/*
 * Hands the MVP library a new HelpViewState each time it asks for HelpPresenter's view state.
 */
package gpm.tnt_premier.featureSettings.help.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class HelpPresenterViewStateProvider : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return HelpViewState()
    }
}
