/*
 * Declares the seasons section view on top of a paging view of SeasonInfo items, adding a header
 * title, a season selector toggle and the selected season.
 */
package gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.featureFilmDetail.sections.model.FilmSeasonInfo
import gpm.tnt_premier.featureFilmDetail.sections.model.SeasonInfo

interface SectionSeasonsView : PagingView<SeasonInfo> {

    /**
     * AddToEndSingleStrategy keeps only the latest call for a reattached view, the same strategy
     * the matching commands in SectionSeasonsView$$State use.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setHeaderTitle(title: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showSeasonsSelector(isShow: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun selectSeason(filmSeasonInfo: FilmSeasonInfo)
}
