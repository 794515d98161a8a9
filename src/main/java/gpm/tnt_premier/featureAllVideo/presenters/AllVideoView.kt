/*
 * Declares the calls the presenter makes on the all-video screen. Every call defaults to keeping
 * only its latest invocation for replay, while showTitle keeps each invocation.
 */
package gpm.tnt_premier.featureAllVideo.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureAllVideo.models.SubTabItemModel
import gpm.tnt_premier.featureAllVideo.models.TabItemModel
import gpm.tnt_premier.objects.ProcessingState

@StateStrategyType(AddToEndSingleStrategy::class)
interface AllVideoView : MvpView {
    @StateStrategyType(AddToEndStrategy::class)
    fun showTitle(title: String)

    fun showTabs(tabs: List<TabItemModel>)

    fun showSubTabs(tabs: List<SubTabItemModel>)

    /**
     * Receives Progress during a load, None after success, or the error state mapped from the load
     * failure.
     */
    fun setProcessingState(state: ProcessingState)
}
