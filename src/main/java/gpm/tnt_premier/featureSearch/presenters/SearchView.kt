/*
 * Declares the search screen's view contract: a paging view of feed items plus a hint setter whose
 * latest value is kept for replay.
 */
package gpm.tnt_premier.featureSearch.presenters

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.objects.feed.SectionItem

interface SearchView : PagingView<SectionItem> {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setHint(hint: String)
}
