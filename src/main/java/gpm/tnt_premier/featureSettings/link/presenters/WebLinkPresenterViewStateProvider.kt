/*
 * Gives the presenter a new WebLinkView$$State, which records view commands and replays them to
 * views as they attach.
 */
package gpm.tnt_premier.featureSettings.link.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `WebLinkPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `WebLinkView$$State`()
    }
}
