/*
 * Gives Moxy the view state for MySubscriptionsPresenter, creating a new
 * MySubscriptionsView$$State on each getViewState call.
 */
package gpm.tnt_premier.featureMyPurchases.subsciptions.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `MySubscriptionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MySubscriptionsView$$State`()
}
