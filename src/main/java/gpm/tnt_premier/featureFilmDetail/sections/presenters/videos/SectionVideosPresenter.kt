/*
 * Shows one film's trailers or exclusives as a paged section, loading video pages through
 * FilmsInteractor and mapping them with SectionMapper. The params type fixes the video type
 * filter, the analytics video type, the title, the "all" screen and the playback type. filmInfo
 * stays null until the film-videos cache observable emits after the first view attach, so loading
 * and clicks depend on that emission. An optional season narrows every request and metrics event
 * by its number. Selecting an item sends a metrics event and opens the player through the local
 * router.
 */
package gpm.tnt_premier.featureFilmDetail.sections.presenters.videos

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.entity.NullableWrapper
import gpm.tnt_premier.domain.entity.metrica.MetricaEvent
import gpm.tnt_premier.domain.entity.wrapNullable
import gpm.tnt_premier.domain.usecase.FilmsInteractor
import gpm.tnt_premier.domain.usecase.MetricaInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.pagination.ProcessState
import gpm.tnt_premier.featureBase.pagination.presenters.PagingPresenter
import gpm.tnt_premier.featureFilmDetail.R
import gpm.tnt_premier.featureFilmDetail.base.mappers.FilmMetricaMapper
import gpm.tnt_premier.featureFilmDetail.base.models.FilmInfo
import gpm.tnt_premier.featureFilmDetail.sections.mappers.SectionMapper
import gpm.tnt_premier.featureFilmDetail.sections.model.SeasonInfo
import gpm.tnt_premier.featureFilmDetail.sections.model.SectionItemExtras
import gpm.tnt_premier.featureFilmDetail.sections.model.SectionVideosParams
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.playback.PlaybackPrepareParams
import gpm.tnt_premier.navigation.models.playback.PlaybackVideoType
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.feed.SectionItem
import gpm.tnt_premier.objects.paging.NextPageInfo.Url
import gpm.premier.component.ui.resources.ResourceManager
import io.reactivex.Single
import javax.inject.Inject

@InjectViewState
class SectionVideosPresenter @Inject constructor(
    @LocalRouter val localRouter: RouterWrapper,
    val filmsInteractor: FilmsInteractor,
    val metricaInteractor: MetricaInteractor,
    val mapper: SectionMapper,
    val metricaMapper: FilmMetricaMapper,
    private val params: SectionVideosParams,
    router: RouterWrapper,
    resourceManager: ResourceManager,
    errorHandler: ErrorHandler
) : PagingPresenter<SectionItem, Url, SectionVideosView>(
    resourceManager,
    errorHandler,
    router,
    true
) {

    companion object {
        object DialogTags {
            const val PLAYBACK = "playback"
        }
    }

    /**
     * Null until the cache subscription in onFirstViewAttach emits. While null, both click
     * handlers return without acting and loadItems throws.
     */
    var filmInfo: FilmInfo? = null

    /**
     * A one-element filter list, passed unchanged to every FilmsInteractor call.
     */
    private val filmVideoType: List<FilmVideo.Type> =
        when (params.type) {
            SectionVideosParams.Type.TRAILERS -> listOf(FilmVideo.Type.TRAILER)
            SectionVideosParams.Type.EXCLUSIVES -> listOf(FilmVideo.Type.EXCLUSIVE)
        }

    private val metricaVideoType: MetricaEvent.Film.Action.VideoType = when (params.type) {
        SectionVideosParams.Type.TRAILERS -> MetricaEvent.Film.Action.VideoType.TRAILER
        SectionVideosParams.Type.EXCLUSIVES -> MetricaEvent.Film.Action.VideoType.EXCLUSIVE
    }

    /**
     * A null wrapper (nothing set yet) and a wrapper holding null (no season) both give a null
     * season number to requests and events.
     */
    var seasonInfo: NullableWrapper<SeasonInfo>? by updating()

    fun onDetailsClick() {
        // Without film data there is nothing to report or open.
        val filmInfo = filmInfo ?: return
        metricaInteractor.sendEvent(metricaMapper.mapFilmEvent(filmInfo,
            MetricaEvent.Film.Action.ClickVideosAll(
                seasonInfo?.value?.number,
                metricaVideoType
            )
        ))
        // The "all" screen matches the section type and receives the film id and age restriction.
        val screen = when (params.type) {
            SectionVideosParams.Type.TRAILERS -> FeatureScreen.FilmDetailTrailersScreen(
                filmInfo.id,
                filmInfo.ageRestriction
            )
            SectionVideosParams.Type.EXCLUSIVES -> FeatureScreen.FilmDetailExclusivesScreen(
                filmInfo.id,
                filmInfo.ageRestriction
            )
        }
        // Opens through the main router, while playback in onItemSelected uses localRouter.
        router.navigateTo(screen)
    }

    private val viewControllerCompact = object : ViewControllerCompact() {
        // An empty result after loading hides the whole section
        override fun onEmptyState(state: ProcessState<SectionItem>) {
            super.onEmptyState(state)
            if (state is ProcessState.Loaded) {
                viewState.setSectionVisible(false)
            } else {
                // Empty states other than Loaded keep the section shown.
                viewState.setSectionVisible(true)
            }
        }
    }

    override fun getViewController(): ViewControllerCompact {
        return viewControllerCompact
    }

    override fun loadItems(
        nextPageInfo: Url?,
        allowCache: Boolean
    ): Single<Pair<List<SectionItem>, Url?>> {
        // Page paging: with no page info, the first page is requested and allowCache passes
        // through; otherwise the stored next URL is followed. The URL returned in the pair becomes
        // the next call's page info.
        return filmInfo?.let { filmInfo ->
            (nextPageInfo?.let {
                filmsInteractor.getFilmVideosNext(
                    filmInfo.id,
                    filmVideoType,
                    seasonInfo?.value?.number,
                    it.nextUrl
                )
            } ?: filmsInteractor.getFilmVideos(
                filmInfo.id,
                filmVideoType,
                seasonInfo?.value?.number,
                allowCache
            )).map { mapper.mapItemsToUma(it.first) to it.second }
        } ?: throw RuntimeException("FilmInfo has not been set")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(
            resourceManager.getString(
                when (params.type) {
                    SectionVideosParams.Type.TRAILERS -> R.string.film_details_section_trailers
                    SectionVideosParams.Type.EXCLUSIVES -> R.string.film_details_section_exclusives
                }
            )
        )
        // Each cache emission replaces filmInfo with a newly mapped value, so later pages and
        // clicks use the latest film.
        filmsInteractor.getFilmVideosCacheObservable(filmVideoType).subscribe {
            filmInfo = mapper.mapToFilmInfo(it)
        }.bind()
    }

    fun update(seasonInfo: SeasonInfo?) {
        // Even a null season is wrapped, which marks the season as explicitly absent rather than
        // unset.
        this.seasonInfo = seasonInfo.wrapNullable()
    }

    val playbackVideoType: PlaybackVideoType
        get() = when (params.type) {
            SectionVideosParams.Type.TRAILERS -> PlaybackVideoType.Trailer
            SectionVideosParams.Type.EXCLUSIVES -> PlaybackVideoType.Exclusive
        }

    fun onItemSelected(item: SectionItem) {
        val filmInfo = filmInfo ?: return
        metricaInteractor.sendEvent(
            metricaMapper.mapFilmEvent(
                filmInfo, MetricaEvent.Film.Action.ClickVideo(
                item.id,
                seasonInfo?.value?.number, (item.extras as? SectionItemExtras)?.episode,
                metricaVideoType))
        )
        // Only trailers that have a non-blank track id play as a track starting at zero.
        // Exclusives and trailers without a track play by item id.
        val params = if (this.params.type == SectionVideosParams.Type.TRAILERS && item.trackId.isNotBlank()) {
            PlaybackPrepareParams.UmaTrack(
                umaTrackId = item.trackId,
                umaId = item.id,
                seekTime = 0L,
                title = item.title,
                posterUrl = item.imageUrl,
                playbackVideoType = playbackVideoType,
                ageRestriction = filmInfo.ageRestriction
            )
        } else {
            PlaybackPrepareParams.Uma(
                umaId = item.id,
                title = item.title,
                posterUrl = item.imageUrl,
                playbackVideoType = playbackVideoType,
                ageRestriction = filmInfo.ageRestriction
            )
        }.apply { fromVideo = true }
        // The player opens through localRouter with this class name as its source tag.
        localRouter.navigateTo(FeatureScreen.PlayerFeatureScreen(item.id, "SectionVideosPresenter", params))
    }
}
