/*
 * Lists the calls the presenter makes on the history detail screen: delivering the first and later
 * pages of entries, showing or stopping the loader, and reporting an error.
 */
package gpm.tnt_premier.featureHistory.details.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.objects.history.VideoViewHistory

interface HistoryUmaDetailView : MvpView {

    /**
     * Every method uses OneExecutionStateStrategy, so a call reaches a view once and is not
     * replayed to that view again afterwards.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun initialItems(result: List<VideoViewHistory>?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun newItems(result: List<VideoViewHistory>?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun stopLoader()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoader()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(e: Throwable)
}
