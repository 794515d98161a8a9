/*
 * Supplies Moxy with a new AllVideoView$$State on each call, which records view commands and
 * replays them to attached views.
 */
package gpm.tnt_premier.featureAllVideo.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AllVideoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AllVideoView$$State`()
}
