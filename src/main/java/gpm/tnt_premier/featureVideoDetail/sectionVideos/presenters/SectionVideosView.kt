/*
 * Extends the paging view contract for episode lists with a header title and a click callback to
 * the parent.
 */
package gpm.tnt_premier.featureVideoDetail.sectionVideos.presenters

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.objects.feed.SectionItem

interface SectionVideosView : PagingView<SectionItem> {
    /**
     * Only the latest title is replayed when a view attaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setHeaderTitle(title: String)

    /**
     * Delivered once, then removed from the view state queue.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun notifyParentVideoClick(episode: Int, videoId: String)
}
