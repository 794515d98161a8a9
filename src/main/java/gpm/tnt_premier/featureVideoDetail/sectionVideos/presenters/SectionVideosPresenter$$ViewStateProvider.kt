/*
 * Supplies the presenter's view state: each getViewState call creates a new
 * SectionVideosView$$State that records and replays view commands.
 */
package gpm.tnt_premier.featureVideoDetail.sectionVideos.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SectionVideosPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SectionVideosView$$State`()
    }
}
