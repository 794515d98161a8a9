/*
 * Gives the MVP library a new DebugMenuView$$State to use as DebugMenuPresenter's view state.
 */
package gpm.tnt_premier.featureDebugMenu.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DebugMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DebugMenuView$$State`()
}
