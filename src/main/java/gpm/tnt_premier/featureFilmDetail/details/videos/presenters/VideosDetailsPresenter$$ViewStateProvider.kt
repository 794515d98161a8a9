/*
 * Supplies this presenter's view state: each getViewState call returns a new
 * VideosDetailsView$$State, which queues commands for attached views.
 */
package gpm.tnt_premier.featureFilmDetail.details.videos.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VideosDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `VideosDetailsView$$State`()
    }
}
