/*
 * Declares the screen-specific view calls on top of the shared DownloadsView ones. Each is marked
 * AddToEndSingleStrategy, so the view state keeps only the latest call per method and replays it
 * to views that attach.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import gpm.tnt_premier.featureDownloads.downloads.common.presenters.DownloadsView
import gpm.tnt_premier.featureDownloads.downloads.details.models.DisplayText
import gpm.tnt_premier.featureDownloads.downloads.details.models.MemoryInfo

interface DownloadsDetailsView : MvpView, DownloadsView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDeleteAll(isShow: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPauseAll(isShow: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showResumeAll(isShow: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEmpty(isEmpty: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoading(isLoading: Boolean)

    /**
     * Receives the texts that DownloadsDetailsMapper builds, sent once per presenter.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDisplayText(displayText: DisplayText)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMemoryInfo(memoryInfo: MemoryInfo)
}
