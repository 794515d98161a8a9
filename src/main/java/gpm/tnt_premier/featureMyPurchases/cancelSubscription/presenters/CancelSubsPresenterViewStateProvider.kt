/*
 * Supplies Moxy with a fresh CancelSubsView$$State whenever it needs a view state for
 * CancelSubsPresenter.
 */
package gpm.tnt_premier.featureMyPurchases.cancelSubscription.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CancelSubsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CancelSubsView$$State`()
    }
}
