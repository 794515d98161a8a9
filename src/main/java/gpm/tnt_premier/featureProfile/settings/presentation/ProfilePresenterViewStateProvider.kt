/*
 * Tells the Moxy MVP library which view state to use for ProfilePresenter: each call to
 * getViewState returns a new BaseProfileView$$State.
 */
package gpm.tnt_premier.featureProfile.settings.presentation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import gpm.tnt_premier.featureProfile.settings.presentation.base.`BaseProfileView$$State`

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BaseProfileView$$State`()
}
