/*
 * Presents a film's seasons as a paged list and tracks which season is selected. Loading goes
 * through PagingPresenter, which calls loadItems and then passes each state to viewController. On
 * every loaded state, viewController picks a season and sends it, with the film, to the view.
 * updateFilmInfo must run before any load, because loadItems throws without a film. The click
 * handlers do nothing until then. Season clicks and the details click also send metrica events
 * built from the current film and season.
 */
package gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.domain.entity.metrica.MetricaEvent
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.FilmsInteractor
import gpm.tnt_premier.domain.usecase.MetricaInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.mappers.FilmTypeMapper
import gpm.tnt_premier.featureBase.pagination.Paginator
import gpm.tnt_premier.featureBase.pagination.ProcessState
import gpm.tnt_premier.featureBase.pagination.presenters.PagingPresenter
import gpm.tnt_premier.featureFilmDetail.base.mappers.FilmMetricaMapper
import gpm.tnt_premier.featureFilmDetail.base.models.FilmInfo
import gpm.tnt_premier.featureFilmDetail.main.mappers.FilmTypeTitleMapper
import gpm.tnt_premier.featureFilmDetail.sections.mappers.SeasonsMapper
import gpm.tnt_premier.featureFilmDetail.sections.model.FilmSeasonInfo
import gpm.tnt_premier.featureFilmDetail.sections.model.SeasonInfo
import gpm.tnt_premier.featureFilmDetail.sections.model.SectionSeasonsParams
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.paging.NextPageInfo
import gpm.premier.component.ui.resources.ResourceManager

import io.reactivex.Single

import javax.inject.Inject

@InjectViewState
class SectionSeasonsPresenter @Inject constructor(
    private val filmsInteractor: FilmsInteractor,
    private val mapper: SeasonsMapper,
    private val configInteractor: ConfigInteractor,
    private val metricaInteractor: MetricaInteractor,
    private val metricaMapper: FilmMetricaMapper,
    private val params: SectionSeasonsParams,
    private val filmTypeMapper: FilmTypeMapper,
    private val filmTypeTitleMapper: FilmTypeTitleMapper,
    router: RouterWrapper,
    resourceManager: ResourceManager,
    errorHandler: ErrorHandler
) : PagingPresenter<SeasonInfo, NextPageInfo.Url, SectionSeasonsView>(
    resourceManager,
    errorHandler,
    router,
    true
) {
    /**
     * The last season chosen, by the user or automatically. onDetailsClick reads it for the
     * metrica event and for navigation, and it may be null.
     */
    private var selectedSeason: SeasonInfo? = null

    private var filmInfo: FilmInfo? by updating()

    /**
     * When a load finishes, this chooses a season. If the requested season is 2, the season
     * numbered 2 is chosen. If no season has that number, or none was requested, the first season
     * is chosen. An empty list chooses nothing.
     */
    override val viewController: Paginator.ViewController<SeasonInfo> = object : ViewControllerCompact() {
        override fun onDataState(state: ProcessState<SeasonInfo>) {
            super.onDataState(state)
            if (state is ProcessState.Loaded) {
                // Pick the requested season if present, otherwise fall back to the first one
                val selectedSeason = params.selectedSeason?.let { season ->
                    state.data.firstOrNull {
                        it.number == season.toInt()
                    }
                } ?: state.data.firstOrNull()

                if (selectedSeason != null) {
                    selectSeason(selectedSeason)
                }
            }
        }
    }

    /**
     * Read from config once, on first use, and passed to the mapper. The mapper then orders the
     * seasons based on this flag.
     */
    private val reverseSeasons by lazy { configInteractor.config.filmDetails?.reverseSeasons == true }
    fun onDetailsClick() {
        // Does nothing until updateFilmInfo has supplied a film.
        val filmInfo = filmInfo ?: return
        metricaInteractor.sendEvent(
            metricaMapper.mapFilmEvent(
                filmInfo,
                MetricaEvent.Film.Action.ClickVideosAll(
                    selectedSeason?.number,
                    MetricaEvent.Film.Action.VideoType.EPISODE
                )
            )
        )
        router.navigateTo(
            FeatureScreen.FilmDetailSeasonsScreen(
                filmInfo.id,
                filmInfo.title,
                filmInfo.ageRestriction,
                selectedSeason?.number,
                filmTypeMapper.mapTypeToName(filmInfo.type),
                filmInfo.haveSeasons
            )
        )
    }

    /**
     * Sends the click event before updating the selection, and only when a film is known.
     */
    fun onSeasonSelected(seasonInfo: SeasonInfo) {
        val filmInfo = filmInfo ?: return
        metricaInteractor.sendEvent(
            metricaMapper.mapFilmEvent(
                filmInfo,
                MetricaEvent.Film.Action.ClickSeason(seasonInfo.number)
            )
        )
        selectSeason(seasonInfo)
    }

    fun selectSeason(seasonInfo: SeasonInfo?) {
        // Stored before the filmInfo check below. A selection made without a film is still
        // remembered, but the view is not told about it.
        selectedSeason = seasonInfo
        viewState.selectSeason(
            FilmSeasonInfo(
                filmInfo = filmInfo ?: return,
                seasonInfo = seasonInfo
            )
        )
    }

    /**
     * Must be called before paging starts. The header title and whether the season selector is
     * shown both follow the film's type and haveSeasons flag.
     */
    fun updateFilmInfo(filmInfo: FilmInfo) {
        this.filmInfo = filmInfo
        viewState.showSeasonsSelector(filmInfo.haveSeasons)
        viewState.setHeaderTitle(filmTypeTitleMapper.mapTypeToTitle(filmInfo.type))
    }

    override fun loadItems(
        nextPageInfo: NextPageInfo.Url?,
        allowCache: Boolean
    ): Single<Pair<List<SeasonInfo>, NextPageInfo.Url?>> {
        // Loading without a film fails the Single with this exception instead of returning an
        // empty page.
        val filmInfo: FilmInfo = filmInfo ?: throw RuntimeException("Film info has not been set")
        // The mapper turns the response into the page list and next-page URL. It uses the film id,
        // the title and the reverse-order flag.
        return filmsInteractor.getFilmSeasons(filmInfo.id, allowCache, filmInfo.haveSeasons)
            .map(mapper(filmInfo.id, filmInfo.title, reverseSeasons))
    }
}
