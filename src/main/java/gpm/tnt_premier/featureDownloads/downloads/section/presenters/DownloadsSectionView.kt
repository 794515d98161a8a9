/*
 * Contract the section presenter drives: a processing state and arrow visibility, on top of the
 * item list from DownloadsView.
 */
package gpm.tnt_premier.featureDownloads.downloads.section.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import gpm.tnt_premier.featureDownloads.downloads.common.presenters.DownloadsView
import gpm.tnt_premier.objects.ProcessingState

internal interface DownloadsSectionView : MvpView, DownloadsView {

    /**
     * AddToEndSingleStrategy keeps only the latest call of each of these methods and replays it to
     * a view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProcessingState(state: ProcessingState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showArrowAll(isShow: Boolean)

}
