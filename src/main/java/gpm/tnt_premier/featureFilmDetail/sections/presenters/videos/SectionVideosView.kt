/*
 * Declares the view contract for a paged list of section items, adding section visibility and
 * title calls for which only the latest value is kept for replay.
 */
package gpm.tnt_premier.featureFilmDetail.sections.presenters.videos

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.objects.feed.SectionItem

interface SectionVideosView: PagingView<SectionItem> {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setSectionVisible(isVisible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setTitle(title: String)
}
