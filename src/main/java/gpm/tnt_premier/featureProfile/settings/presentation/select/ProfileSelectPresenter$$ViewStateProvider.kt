/*
 * Supplies the Moxy view state for ProfileSelectPresenter, so every presenter call to viewState
 * goes through a fresh ProfileSelectView$$State.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.select

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfileSelectPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileSelectView$$State`()
    }

}
