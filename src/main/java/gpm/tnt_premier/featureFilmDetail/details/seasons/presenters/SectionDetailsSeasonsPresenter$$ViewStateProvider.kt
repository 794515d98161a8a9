/*
 * Supplies the seasons presenter's view state: each call returns a new
 * SectionDetailsSeasonsView$$State, which queues view commands and replays them.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SectionDetailsSeasonsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SectionDetailsSeasonsView$$State`()
    }
}
