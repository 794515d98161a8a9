/*
 * Supplies a new view-state object for DeepLinkResolverView each time it is asked.
 */
package gpm.tnt_premier.featureDeepLinkResolver.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DeepLinkResolverPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DeepLinkResolverView$$State`()
    }
}
