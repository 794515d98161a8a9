/*
 * Extends the paging view with one call that swaps in episode items re-mapped after a freemium
 * status change.
 */
package gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.objects.feed.SectionItem

interface SectionEpisodesView : PagingView<SectionItem> {

    /**
     * Uses the items tag of the list commands; only the latest call of this kind stays queued.
     */
    @StateStrategyType(AddToEndSingleStrategy::class, tag = "items")
    fun replaceFreemiumItems(freemiumItems: List<SectionItem>)
}
