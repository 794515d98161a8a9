/*
 * Supplies the presenter's view state by returning a new RootView$$State from each getViewState
 * call.
 */
package gpm.tnt_premier.featureRoot.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `RootPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RootView$$State`()
    }
}
