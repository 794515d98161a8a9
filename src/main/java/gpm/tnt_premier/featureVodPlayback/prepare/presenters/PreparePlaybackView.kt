package gpm.tnt_premier.featureVodPlayback.prepare.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureBase.models.action.MessageActionModel
import gpm.tnt_premier.objects.account.AgeConfirmModel

/**
 * Each command keeps only its latest call per method name at the end of the replay queue, so a
 * re-attached view gets the last value of each. startAuth and close are executed once and not replayed.
 */
interface PreparePlaybackView : MvpView {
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
    fun showAgeConfirm(model: AgeConfirmModel)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideAgeConfirm()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startAuth()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
