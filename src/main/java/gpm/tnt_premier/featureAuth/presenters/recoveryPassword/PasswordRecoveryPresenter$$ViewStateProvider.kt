/*
 * Supplies the view-state object for PasswordRecoveryPresenter: each getViewState call returns a
 * new PasswordRecoveryView$$State that buffers the screen's commands.
 */
package gpm.tnt_premier.featureAuth.presenters.recoveryPassword

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `PasswordRecoveryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PasswordRecoveryView$$State`()
}
