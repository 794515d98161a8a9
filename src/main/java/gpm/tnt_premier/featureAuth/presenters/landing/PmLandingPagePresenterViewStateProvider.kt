package gpm.tnt_premier.featureAuth.presenters.landing

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Looked up by name by Moxy, so the name must keep the "$$ViewStateProvider" suffix
internal class `PmLandingPagePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new state object, so no command queue is shared
     */
    override fun getViewState(): MvpViewState<out MvpView> = `PmLandingPageView$$State`()
}
