/*
 * Supplies the presenter's view state: every getViewState call builds a new
 * HvsBindAccountsView$$State, which records and replays view commands.
 */
package gpm.tnt_premier.featureAuth.presenters.hvsBindAccounts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `HvsBindAccountsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HvsBindAccountsView$$State`()
    }
}
