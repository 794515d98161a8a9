/*
 * Supplies Moxy with the view state for SingleSubscriptionPresenter by returning a new
 * SingleSubscriptionView$$State on each getViewState call.
 */
package gpm.tnt_premier.featureSingleSubscription.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SingleSubscriptionPresenter$$ViewStateProvider`() : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SingleSubscriptionView$$State`()
    }

}
