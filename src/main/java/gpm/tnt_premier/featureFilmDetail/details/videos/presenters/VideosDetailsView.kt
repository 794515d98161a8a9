/*
 * Extends the paging view contract with a screen title only. Under AddToEndSingleStrategy, a view
 * that attaches later receives just the latest title.
 */
package gpm.tnt_premier.featureFilmDetail.details.videos.presenters

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.featureFilmDetail.details.videos.models.VideosItem

interface VideosDetailsView : PagingView<VideosItem> {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitle(title: String)
}
