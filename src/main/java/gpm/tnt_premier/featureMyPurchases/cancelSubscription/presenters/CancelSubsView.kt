/*
 * Commands a screen exposes to its presenter. Each uses AddToEndSingleStrategy, so the view state
 * keeps only the latest call of each command and replays it to a view that attaches later.
 */
package gpm.tnt_premier.featureMyPurchases.cancelSubscription.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureBase.models.action.MessageActionModel

interface CancelSubsView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMessageAction(messageAction: MessageActionModel)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideMessageAction()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun close()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideError()
}
