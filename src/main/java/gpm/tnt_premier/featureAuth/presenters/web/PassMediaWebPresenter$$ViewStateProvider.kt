package gpm.tnt_premier.featureAuth.presenters.web

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Supplies the command-queueing view state for PassMediaWebPresenter's view.
 */
open class `PassMediaWebPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PassMediaWebView$$State`()
}
