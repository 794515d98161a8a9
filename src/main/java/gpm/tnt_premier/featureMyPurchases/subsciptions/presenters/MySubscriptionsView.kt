/*
 * Declares the screen contract a presenter drives to show subscriptions, processing state, errors
 * and pull-to-refresh, and to open the Google account page. Each call has a Moxy strategy: most
 * keep only their latest call for replay to a view that re-attaches, while showError runs once.
 */
package gpm.tnt_premier.featureMyPurchases.subsciptions.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureMyPurchases.subsciptions.models.MySubscriptionItem
import gpm.tnt_premier.objects.ProcessingState

interface MySubscriptionsView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun openGoogleAccountSubscriptions()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProcessingState(state: ProcessingState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItems(items: List<MySubscriptionItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSwipeRefresh(isShow: Boolean)
}
