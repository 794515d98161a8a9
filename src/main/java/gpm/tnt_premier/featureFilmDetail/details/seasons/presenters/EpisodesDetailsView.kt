package gpm.tnt_premier.featureFilmDetail.details.seasons.presenters

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import gpm.tnt_premier.featureFilmDetail.details.videos.models.VideosItem

internal interface EpisodesDetailsView : PagingView<VideosItem> {
    /**
     * These share the "items" tag with the paging item commands. AddToEndStrategy keeps every call
     * in the replay queue, so each call is replayed in order. startAuth runs once and is not replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class, tag = "items")
    fun startAuth(startFun: (() -> Unit)?)
    @StateStrategyType(AddToEndStrategy::class, tag = "items")
    fun changeLoading(itemId: String, isLoading: Boolean)
    @StateStrategyType(AddToEndStrategy::class, tag = "items")
    fun setDownloadItemsClickable(isClickable: Boolean)
    @StateStrategyType(AddToEndStrategy::class, tag = "items")
    fun updateItemsDownloadStates(states: Map<String, DownloadStateModel>)
}
