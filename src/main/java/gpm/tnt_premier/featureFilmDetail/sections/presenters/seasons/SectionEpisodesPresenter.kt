/*
 * Loads one film season's episodes page by page for the section list and opens the detail screen
 * of the selected episode. loadItems fetches the first page, or a later page by its next URL, and
 * keeps the raw FilmVideo items of every loaded page in freemiumEpisodes. It then maps those items
 * to SectionItem, using the config's freemium tag and whether the user lacks a freemium
 * subscription. Streams subscribed in onFirstViewAttach set flags that attachView reads to choose
 * between re-mapping the kept episodes and leaving a full reload to the base class. filmSeasonInfo
 * must be set before any load.
 */
package gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.entity.video.FreemiumFilmVideoChecker
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.FilmsInteractor
import gpm.tnt_premier.domain.usecase.FreemiumInteractor
import gpm.tnt_premier.domain.usecase.MetricaInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.pagination.presenters.PagingPresenter
import gpm.tnt_premier.featureFilmDetail.base.mappers.FilmMetricaMapper
import gpm.tnt_premier.featureFilmDetail.sections.mappers.SectionMapper
import gpm.tnt_premier.featureFilmDetail.sections.model.FilmSeasonInfo
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.feed.SectionItem
import gpm.tnt_premier.objects.paging.NextPageInfo
import gpm.premier.component.ui.resources.ResourceManager
import io.reactivex.Single
import javax.inject.Inject

@InjectViewState
class SectionEpisodesPresenter @Inject constructor(
    @LocalRouter localRouter: RouterWrapper,
    private val filmsInteractor: FilmsInteractor,
    private val mapper: SectionMapper,
    metricaInteractor: MetricaInteractor,
    metricaMapper: FilmMetricaMapper,
    router: RouterWrapper,
    resourceManager: ResourceManager,
    errorHandler: ErrorHandler,
    private val configInteractor: ConfigInteractor,
    private val freemiumFilmVideoChecker: FreemiumFilmVideoChecker,
    private val freemiumInteractor: FreemiumInteractor
) : PagingPresenter<SectionItem, NextPageInfo.Url, SectionEpisodesView>(resourceManager, errorHandler, router, true) {

    /**
     * Set by the first subscription status emission and not cleared in this class, so from then on
     * every attach may re-map the kept episodes.
     */
    private var isFreemiumSubscriptionStatusChanged = false

    var filmSeasonInfo: FilmSeasonInfo? by updating()
    /**
     * Raw episodes of all pages loaded since the last first-page load, kept so attachView can map
     * them again without a network call.
     */
    private val freemiumEpisodes: MutableList<FilmVideo> by lazy { mutableListOf<FilmVideo>() }
    /**
     * Read from the config once, on first use; it is null when the config has no freemium section.
     */
    private val freemiumFilmVideoTag: AppConfig.Freemium.FreemiumFilmVideoTag? by lazy {
        configInteractor.config.freemium?.filmVideoTag
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        freemiumInteractor
            .freemiumSubscriptionStatusObservable
            .subscribe({
                isFreemiumSubscriptionStatusChanged = true
            }, {
                errorHandler.handle(it)
            })
            .also { onFreemiumSubscriptionStatusChangedSubscription ->
                bind(onFreemiumSubscriptionStatusChangedSubscription)
            }

        filmsInteractor.filmEpisodesCacheObservable
            .subscribe {
                // Cached episodes changed: reload the season when the view is attached again
                if (filmSeasonInfo != null) {
                    shouldRefreshOnAttachView = true
                }
            }
            .also { onFilmEpisodesCacheChangedSubscription ->
                bind(onFilmEpisodesCacheChangedSubscription)
            }
    }

    fun onItemSelected(item: SectionItem) {
        // A selection made before a season is set is ignored.
        val filmSeasonInfo = filmSeasonInfo ?: return

        router.navigateTo(FeatureScreen.VideoDetailFeatureScreen(filmSeasonInfo.film.id, item.id, 0L, null, false))
    }

    override fun loadItems(
        nextPageInfo: NextPageInfo.Url?,
        allowCache: Boolean
    ): Single<Pair<List<SectionItem>, NextPageInfo.Url?>> {
        val filmSeasonInfo = filmSeasonInfo
        // A non-null nextPageInfo asks for the following page by its URL; otherwise the first page
        // is fetched and allowCache is passed through.
        val itemsSingle = if (filmSeasonInfo != null) {
            nextPageInfo?.let {
                filmsInteractor.getFilmEpisodesNext(filmSeasonInfo.film.id, filmSeasonInfo.season.number, it.nextUrl)
            } ?: filmsInteractor.getFilmEpisodes(filmSeasonInfo.film.id, filmSeasonInfo.season.number, allowCache)
        } else null
        // With no season the method throws straight away rather than returning a failing Single.
        // Example: after pages 1 and 2 load, freemiumEpisodes holds both; a later first-page load,
        // with a null nextPageInfo, clears them and keeps only the new page 1.
        return itemsSingle
            ?.doOnSuccess { (episodes, _) ->
                // A first page starts a new list of episodes
                if (nextPageInfo == null) freemiumEpisodes.clear()
                freemiumEpisodes.addAll(episodes)
            }
            ?.map { (episodes, nextPage) ->
                mapper.map(episodes, freemiumFilmVideoTag, freemiumInteractor.haveFreemiumSubscription.not()) to nextPage
            }
            ?: throw RuntimeException("Season has not been set")
    }

    /**
     * The replacement is queued on viewState before super.attachView, so it is already recorded
     * when the view attaches. Nothing is re-mapped when a reload is already pending, because the
     * reload rebuilds the list, or when no episodes have loaded yet.
     */
    override fun attachView(view: SectionEpisodesView) {
        if (isFreemiumSubscriptionStatusChanged) {
            if (!shouldRefreshOnAttachView && freemiumEpisodes.isNotEmpty()) {
                viewState.replaceFreemiumItems(mapper.map(freemiumEpisodes, freemiumFilmVideoTag, freemiumInteractor.haveFreemiumSubscription.not()))
            }
        }

        super.attachView(view)
    }

    companion object {
        object DialogTags {
            const val PLAYBACK = "playback"
        }
    }
}
