/*
 * Declares the commands AddDownloadPresenter sends to its screen: show and hide pairs for each
 * panel, plus a loading flag and close.
 */
package gpm.tnt_premier.featureDownloads.add.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureBase.models.action.MessageActionModel
import gpm.tnt_premier.featureDownloads.add.models.StreamsItem
import gpm.tnt_premier.objects.account.AgeConfirmModel

interface AddDownloadView : MvpView {

    /**
     * Every method here uses AddToEndSingleStrategy, so the view state keeps only the latest
     * command of each method name and replays it to a view that attaches later. A show and its
     * matching hide have different names, so both can stay queued and are replayed in the order
     * they were called.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoading(isLoading: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(message: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMessageAction(messageAction: MessageActionModel)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideMessageAction()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showStreamSelection(items: List<StreamsItem>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideStreamSelection()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAgeConfirm(model: AgeConfirmModel)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideAgeConfirm()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun close()
}
