/*
 * Provides SectionSeasonsPresenter with a new SectionSeasonsView$$State each time, which passes
 * the presenter's view commands to the view.
 */
package gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SectionSeasonsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SectionSeasonsView$$State`()
    }
}
