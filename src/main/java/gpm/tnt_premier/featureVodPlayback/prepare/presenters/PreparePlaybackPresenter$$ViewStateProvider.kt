/*
 * Supplies the view state for PreparePlaybackPresenter by returning a new
 * PreparePlaybackView$$State from each getViewState call.
 */
package gpm.tnt_premier.featureVodPlayback.prepare.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PreparePlaybackPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PreparePlaybackView$$State`()
    }
}
