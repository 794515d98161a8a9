/*
 * Gives the MVP framework a new UmaPlaybackView$$State each time the presenter's view state is
 * requested.
 */
package gpm.tnt_premier.featureUmaPlayback.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `UmaPlaybackPresenter$$ViewStateProvider` : ViewStateProvider() {

    public override fun getViewState(): MvpViewState<out MvpView> {
        return `UmaPlaybackView$$State`()
    }
}
