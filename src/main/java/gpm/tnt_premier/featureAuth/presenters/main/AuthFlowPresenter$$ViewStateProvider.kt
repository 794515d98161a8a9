/*
 * Supplies the MVP library with a fresh `AuthFlowView$$State` to hold view commands for
 * `AuthFlowPresenter`.
 */
package gpm.tnt_premier.featureAuth.presenters.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AuthFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AuthFlowView$$State`()
}
