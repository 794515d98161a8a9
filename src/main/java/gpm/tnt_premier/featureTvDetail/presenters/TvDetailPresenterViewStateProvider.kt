/*
 * Gives Moxy the view state for TvDetailPresenter, returning a new TvDetailView$$State on each
 * request.
 */
package gpm.tnt_premier.featureTvDetail.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TvDetailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `TvDetailView$$State`()
}
