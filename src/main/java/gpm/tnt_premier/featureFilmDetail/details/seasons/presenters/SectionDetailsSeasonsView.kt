/*
 * Extends the paging view with a title and a seasons-selector switch. Each keeps only its latest
 * call in the view state, so a reattached view shows the current title and visibility.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.presenters

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.featureFilmDetail.sections.model.SeasonInfo

interface SectionDetailsSeasonsView : PagingView<SeasonInfo> {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSeasonsSelector(isShow: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitle(title: String)
}
