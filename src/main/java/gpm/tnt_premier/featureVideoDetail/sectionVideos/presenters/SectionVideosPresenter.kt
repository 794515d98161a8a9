/*
 * Drives a paged list of one season's episodes of a film and rebuilds it when the freemium status
 * or the cached episodes change. loadItems fetches a page through FilmsInteractor, keeps the raw
 * FilmVideo objects in loadedVideos and maps them to SectionItems using the freemium tag and the
 * subscription flag. Both observables subscribed in onFirstViewAttach set shouldUpdateFreemium.
 * Its setter rebuilds the whole list from loadedVideos when a view is attached, and attachView
 * applies a rebuild that was deferred while no view was attached. params must be set, for example
 * through updateParams, before any load, otherwise loadItems throws.
 */
package gpm.tnt_premier.featureVideoDetail.sectionVideos.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.domain.entity.safe
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.FilmsInteractor
import gpm.tnt_premier.domain.usecase.FreemiumInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.pagination.presenters.PagingPresenter
import gpm.tnt_premier.featureVideoDetail.sectionVideos.mappers.FilmTypeTitleMapper
import gpm.tnt_premier.featureVideoDetail.sectionVideos.mappers.SectionVideosMapper
import gpm.tnt_premier.featureVideoDetail.sectionVideos.models.SectionItemExtra
import gpm.tnt_premier.featureVideoDetail.sectionVideos.models.SectionVideosParams
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.feed.SectionItem
import gpm.tnt_premier.objects.paging.NextPageInfo
import gpm.premier.component.ui.resources.ResourceManager
import io.reactivex.Single
import javax.inject.Inject

@InjectViewState
class SectionVideosPresenter @Inject constructor(
    private val filmsInteractor: FilmsInteractor,
    private val freemiumInteractor: FreemiumInteractor,
    private val configInteractor: ConfigInteractor,
    private val mapper: SectionVideosMapper,
    private val filmTypeTitleMapper: FilmTypeTitleMapper,
    router: RouterWrapper,
    resourceManager: ResourceManager,
    errorHandler: ErrorHandler
) : PagingPresenter<SectionItem, NextPageInfo.Url, SectionVideosView>(
    resourceManager,
    errorHandler,
    router,
    true
) {

    /**
     * Filled by updateParams; loadItems throws while this is null.
     */
    var params: SectionVideosParams? by updating()

    // Rebuilds the items right away when a view is attached, otherwise on the next attach
    var shouldUpdateFreemium = false
        set(value) {
            field = value
            if (isViewAttached && value) {
                updateFreemium()
            }
        }

    /**
     * Raw videos of every page loaded so far, in load order, kept so the list can be re-mapped
     * without refetching when freemium state changes; reset by a first-page load and by the cache
     * observable.
     */
    private val loadedVideos: MutableList<FilmVideo> = mutableListOf()

    /**
     * Read from config once, on first use, so later config changes are not seen; null when the
     * config has no freemium section.
     */
    private val freemiumFilmVideoTag: AppConfig.Freemium.FreemiumFilmVideoTag? by lazy {
        configInteractor.config.freemium?.filmVideoTag
    }

    /**
     * A null nextPageInfo requests page one with allowCache passed through; a non-null one
     * requests its nextUrl through getFilmEpisodesNext, where allowCache is not used.
     */
    override fun loadItems(
        nextPageInfo: NextPageInfo.Url?,
        allowCache: Boolean
    ): Single<Pair<List<SectionItem>, NextPageInfo.Url?>> {
        return params
            ?.let { params ->
                if (nextPageInfo != null) {
                    filmsInteractor.getFilmEpisodesNext(params.filmId, params.season, nextPageInfo.nextUrl)
                } else {
                    null
                }
                    ?: filmsInteractor.getFilmEpisodes(params.filmId, params.season, allowCache)
            }
            ?.map { (videos, nextPage) ->
                if (nextPageInfo == null) {
                    // A first-page load replaces the accumulated videos, so a refresh does not
                    // append duplicates after the earlier pages.
                    loadedVideos.clear()
                }
                loadedVideos.addAll(videos)
                // Only this page's videos are mapped and returned to the paging base, while
                // loadedVideos keeps the full set for updateFreemium; the last argument is true
                // when the user has no freemium subscription.
                mapper.map(
                    videos,
                    freemiumFilmVideoTag,
                    !freemiumInteractor.haveFreemiumSubscription
                ) to nextPage
            }
            ?: throw RuntimeException("Params have not been set")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Cached episodes replace loadedVideos wholesale and request a rebuild, which runs at once
        // if a view is attached.
        filmsInteractor
            .filmEpisodesCacheObservable
            .subscribe { videos ->
                loadedVideos.clear()
                loadedVideos.addAll(videos)
                shouldUpdateFreemium = true
            }
            .bind()

        // Each status emission only raises the flag; the status itself is read from
        // haveFreemiumSubscription when the list is rebuilt.
        freemiumInteractor.freemiumSubscriptionStatusObservable
            .subscribe({
                shouldUpdateFreemium = true
            }, {
                errorHandler.handle(it)
            })
            .bind()
    }

    override fun attachView(view: SectionVideosView) {
        super.attachView(view)
        // Runs a rebuild that was deferred while no view was attached, unless
        // shouldRefreshOnAttachView is set for this attach.
        if (shouldUpdateFreemium && !shouldRefreshOnAttachView) {
            updateFreemium()
        }
    }

    fun onItemSelected(item: SectionItem) {
        // The episode falls back to the value from safe() when the extras are not a
        // SectionItemExtra or carry no episode.
        viewState.notifyParentVideoClick((item.extras as? SectionItemExtra)?.episode.safe(), item.id)
    }

    fun updateFreemium() {
        // Cleared first; the setter calls updateFreemium only for true, so setting false here
        // cannot recurse.
        shouldUpdateFreemium = false
        // Re-maps every loaded page, not just the last one, and swaps the view's whole list in a
        // single command.
        viewState.replaceItems(
            mapper.map(
                loadedVideos,
                freemiumFilmVideoTag,
                !freemiumInteractor.haveFreemiumSubscription
            )
        )
    }

    fun updateParams(params: SectionVideosParams) {
        this.params = params
        // The header title is derived from the film type name of the new params.
        viewState.setHeaderTitle(filmTypeTitleMapper.mapNameToTitle(params.filmTypeName))
    }
}
