/*
 * Gives the MVP library a new `PmBindAccountsView$$State` as the command holder for
 * `PmBindAccountsPresenter`.
 */
package gpm.tnt_premier.featureAuth.presenters.pmBindAccounts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PmBindAccountsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new instance, so no state is shared between providers.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PmBindAccountsView$$State`()
    }
}
