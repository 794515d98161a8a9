/*
 * Supplies the presenter with a fresh HistoryUmaDetailView$$State as its view state.
 */
package gpm.tnt_premier.featureHistory.details.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HistoryUmaDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `HistoryUmaDetailView$$State`()
}
