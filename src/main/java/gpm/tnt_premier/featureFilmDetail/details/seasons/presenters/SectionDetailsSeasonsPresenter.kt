/*
 * Loads a film's seasons as a single list and feeds it into the inherited paging flow for the
 * seasons details screen. On first attach it refreshes the paginator, then pushes the title and
 * the seasons-selector visibility to the view state. The filmHaveSeasons flag controls both the
 * selector and the season request. The order of the seasons comes from config, which is read once
 * and applied to every load.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.FilmsInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.pagination.presenters.PagingPresenter
import gpm.tnt_premier.featureFilmDetail.details.seasons.models.FilmSeasonsParams
import gpm.tnt_premier.featureFilmDetail.main.mappers.FilmTypeTitleMapper
import gpm.tnt_premier.featureFilmDetail.sections.mappers.SeasonsMapper
import gpm.tnt_premier.featureFilmDetail.sections.model.SeasonInfo
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.paging.NextPageInfo
import gpm.premier.component.ui.resources.ResourceManager
import io.reactivex.Single
import javax.inject.Inject

@InjectViewState
class SectionDetailsSeasonsPresenter @Inject constructor(
    private val filmsInteractor: FilmsInteractor,
    private val configInteractor: ConfigInteractor,
    private val initParam: FilmSeasonsParams,
    private val mapper: SeasonsMapper,
    private val filmTypeTitleMapper: FilmTypeTitleMapper,
    resourceManager: ResourceManager,
    errorHandler: ErrorHandler,
    router: RouterWrapper
) : PagingPresenter<SeasonInfo, NextPageInfo.Url, SectionDetailsSeasonsView>(resourceManager, errorHandler, router) {

    // Falls back to the natural order when the config does not specify it
    private val reverseSeasons: Boolean by lazy { configInteractor.config.filmDetails?.reverseSeasons ?: false }

    fun onClickBack() {
        router.exit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Starts loading through the inherited paginator before the title and selector are set.
        paginator.refresh()

        viewState.setTitle(filmTypeTitleMapper.mapNameToTitle(initParam.filmTypeName))
        viewState.showSeasonsSelector(initParam.filmHaveSeasons)
    }

    /**
     * nextPageInfo is ignored: every call fetches the full season list, and the result always
     * carries a null next page, so the paginator is told there is nothing more to load. allowCache
     * is passed straight through to the interactor.
     */
    override fun loadItems(nextPageInfo: NextPageInfo.Url?, allowCache: Boolean): Single<Pair<List<SeasonInfo>, NextPageInfo.Url?>> {
        return filmsInteractor.getFilmSeasons(
            initParam.filmId,
            allowCache,
            initParam.filmHaveSeasons
        )
            .map { seasons ->
                val items = mapper.mapSeasons(seasons)
                // Example: mapped seasons [1, 2, 3] become [3, 2, 1] when reverseSeasons is true.
                // The lazy flag is evaluated on the first load and then stays fixed for this
                // presenter.
                Pair<List<SeasonInfo>, NextPageInfo.Url?>(
                    if (reverseSeasons) items.reversed() else items,
                    null
                )
            }
    }
}
