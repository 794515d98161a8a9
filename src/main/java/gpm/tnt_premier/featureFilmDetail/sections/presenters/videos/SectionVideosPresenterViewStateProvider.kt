/*
 * Each call returns a new SectionVideosView$$State instance as the view state for
 * SectionVideosPresenter.
 */
package gpm.tnt_premier.featureFilmDetail.sections.presenters.videos

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SectionVideosPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SectionVideosView$$State`()
    }
}
