/*
 * Supplies the Moxy view-state lookup with a new SectionEpisodesView$$State, the store that
 * records and replays this presenter's view commands.
 */
package gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SectionEpisodesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SectionEpisodesView$$State`()
}
