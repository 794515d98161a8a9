/*
 * Loads and refreshes the film shown on a content card and feeds the results to the store through
 * this controller's own dispatcher. A first load runs loadFilmEntity, then loadPageInfo, then
 * launchFilmEntityLoad, and ends in handleFilmEntityLoaded. A reload of a single video list runs
 * reloadFilmEntityInternal, then loadMetaInfoVideos, and ends in handleFilmEntityReloaded. Both
 * paths hand the entity to the subclass's handleFilmEntityUpdate. Failures go through
 * dispatchError, which turns them into error actions or events. profileId is compared with the
 * account's current profile to decide how a player result is handled. Helpers build the season
 * gallery, pick its selected item and assemble promo-onboarding and content-data payloads.
 */
package one.premier.video.presentationlayer.contentcard

import androidx.compose.runtime.internal.StabilityInferred

import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.extensions.orZero
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.presentationlayer.mappers.FilmEntityUiModelMapper
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.SeasonsItemUiModel
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.FilmSeason
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.HttpApiException
import gpm.tnt_premier.objects.canHaveProgress
import gpm.tnt_premier.objects.isExclusiveType
import gpm.tnt_premier.objects.isTrailerType
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.video.PlayerResult
import gpm.tnt_premier.objects.video.PromoVideoOnboardingParams
import gpm.tnt_premier.objects.video.VideoData
import gpm.tnt_premier.objects.video.updateFocusForTrailers
import gpm.tnt_premier.objects.video.updateProgressForVideo
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.business.metrics.api.entity.GracefulDegradationBusinessMetricsParams
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.injectOnboardingsConfigController
import one.premier.features.pages.IPagesRequester
import one.premier.features.pages.Screen
import one.premier.features.pages.data.PageError
import one.premier.features.pages.ext.requestPageInfo
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.video.presentationlayer.contentcard.actions.ContentCardEvents
import one.premier.video.presentationlayer.contentcard.actions.MainContentCardAction

import org.koin.java.KoinJavaComponent

/**
 * Base controller that subclasses complete with reloadFilmEntity and handleFilmEntityUpdate; it
 * reads state only through currentValue and changes it only through dispatcher.
 */
@Suppress("TooManyFunctions")
@StabilityInferred(parameters = 0)
abstract class BaseContentCardController<STATE : ContentCardState, STORE : AbstractStore<STATE>>(
    val scope: CoroutineScope,
    override val store: STORE
) : OnboardingsConfigController by injectOnboardingsConfigController(scope), IController<STATE> {

    /**
     * The store is registered here, so every action passed to dispatcher.handle reaches it.
     */
    override val dispatcher: Dispatcher = Dispatcher().apply {
        add(store)
    }

    /**
     * Koin inject() delegates resolve lazily on first access; accountManager is resolved at
     * construction because profileId reads it.
     */
    val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()
    val contentAccessManager: ContentAccessManager by KoinJavaComponent.getKoin().inject()
    val videoManager: VideoManager by KoinJavaComponent.getKoin().inject()
    val pagesRequester: IPagesRequester by KoinJavaComponent.getKoin().inject()
    private val businessMetricsFeature: BusinessMetricsFeature by KoinJavaComponent.getKoin().inject()
    val filmEntityUiModelMapper: FilmEntityUiModelMapper by KoinJavaComponent.getKoin().inject()
    val subscriptionStore: SubscriptionStore by KoinJavaComponent.getKoin().inject()

    /**
     * Captured once at construction and refreshed only by reloadAfterAuthOrProfileChange;
     * handlePlayerResult compares it with the live profile id.
     */
    private var profileId = accountManager.getProfileId()

    /**
     * launchFilmEntityLoad treats an entity with no description and no extras as missing, which
     * ends in dispatchError(null) and the page-not-found path.
     */
    private val FilmEntity.hasEmptyDescriptionAndSeries: Boolean
        get() = film.description.isNullOrEmpty() && extras.isEmpty()

    /**
     * Called from handlePlayerResult when the result names a video type; subclasses are expected
     * to route it to reloadFilmEntityInternal.
     */
    abstract fun reloadFilmEntity(
        selectedSeason: Int?,
        videoType: String?,
        filmVideoId: String?,
        viewProgressMs: Long?
    )

    /**
     * Receives every loaded or reloaded entity; the three flags say whether this is a reload and
     * whether the trailers or exclusives tab should be selected.
     */
    abstract suspend fun handleFilmEntityUpdate(
        result: FilmEntity,
        selectedSeason: Int?,
        isReloading: Boolean,
        isReloadingTrailers: Boolean,
        isReloadingExclusive: Boolean
    )

    /**
     * A first load passes false for all three flags.
     */
    private suspend fun handleFilmEntityLoaded(filmEntity: FilmEntity, selectedSeason: Int?) {
        handleFilmEntityUpdate(filmEntity, selectedSeason, false, false, false)
    }

    /**
     * The trailer and exclusive flags come from the video type, so a trailer reload selects the
     * trailers tab.
     */
    private suspend fun handleFilmEntityReloaded(filmEntity: FilmEntity, selectedSeason: Int?, videoType: String?) {
        handleFilmEntityUpdate(
            filmEntity,
            selectedSeason,
            true,
            videoType.isTrailerType(),
            videoType.isExclusiveType()
        )
    }

    /**
     * Reloads one video list of the already loaded entity; onError receives load failures instead
     * of dispatchError, but a page-info failure still goes to dispatchError.
     */
    fun reloadFilmEntityInternal(
        selectedSeason: Int?,
        videoType: String?,
        filmVideoId: String?,
        viewProgressMs: Long?,
        onPrepare: () -> Unit = {},
        onError: (Throwable) -> Unit
    ) {
        // A season only matters for episodes and teasers; for example, a trailer with season 2
        // reloads with a null season.
        val validSelectedSeason = when (videoType) {
            FilmVideo.Type.EPISODE.code, FilmVideo.Type.TEASER.code -> selectedSeason
            else -> null
        }
        // Without a loaded entity nothing happens, and onPrepare is not called.
        val filmEntity = currentValue.filmEntity ?: return
        // The slug is preferred over the id; if both are null, loadPageInfo dispatches an error
        // and never runs the callback, so the !! below is not reached.
        val filmId = filmEntity.film.slug ?: filmEntity.film.id
        // The mapped entity is the base that the loaded list is copied into.
        val mappedFilmEntity = filmEntityUiModelMapper.map(filmEntity)
        onPrepare.invoke()
        loadPageInfo(filmId) {
            scope.launch {
                val (updatedEntity, error) = loadMetaInfoVideos(
                    filmId!!,
                    validSelectedSeason,
                    videoType,
                    filmVideoId,
                    viewProgressMs,
                    mappedFilmEntity
                )
                if (error != null) {
                    onError.invoke(error)
                } else if (updatedEntity != null) {
                    // The entity is passed on with the filtered season, not with the raw one from
                    // the caller.
                    handleFilmEntityReloaded(updatedEntity, validSelectedSeason, videoType)
                }
            }
        }
    }

    @Suppress("LongParameterList")
    private suspend fun loadMetaInfoVideos(
        filmId: String,
        selectedSeason: Int?,
        videoType: String?,
        filmVideoId: String?,
        viewProgressMs: Long?,
        filmEntity: FilmEntity
    ): Pair<FilmEntity?, Throwable?> {
        // Fetches at most META_INFO_VIDEOS_LIMIT (20) videos of the requested type.
        val (videos, error) = videoManager.loadMetaInfoVideos(
            videoType,
            filmId,
            selectedSeason,
            filmEntity.isTvShow,
            null,
            META_INFO_VIDEOS_LIMIT
        )
        if (error != null) {
            return null to error
        }
        // A null list without an error is still reported as a failure, so callers always get
        // exactly one of entity or error.
        if (videos == null) {
            return null to Throwable("Videos are null")
        }
        // With a video id, the loaded list replaces the list for that type; both episodes and
        // teasers go into videos. Missing progress counts as 0. Without an id or for other types,
        // the loaded videos are discarded.
        val updatedEntity = filmVideoId?.let { videoId ->
            when (videoType) {
                FilmVideo.Type.EPISODE.code, FilmVideo.Type.TEASER.code ->
                    filmEntity.copy(videos = videos.updateProgressForVideo(videoId, viewProgressMs ?: 0L))

                FilmVideo.Type.EXCLUSIVE.code ->
                    filmEntity.copy(exclusives = videos.updateProgressForVideo(videoId, viewProgressMs ?: 0L))

                FilmVideo.Type.TRAILER.code ->
                    filmEntity.copy(trailers = videos.updateFocusForTrailers(videoId))

                else -> filmEntity
            }
        } ?: filmEntity
        // последнее просмотренное видео сохраняется, только если у него может быть прогресс
        val lastViewedVideo = updatedEntity.findLastViewedFilmVideo()
        return updatedEntity.copy(
            lastViewedVideo = lastViewedVideo?.takeIf { it.typeInfo.canHaveProgress() }
        ) to null
    }

    /**
     * Returns null for types that cannot have progress, for exclusives, for progress of 15000 ms
     * or more, and when the video id or init data is missing. For example, 14999 ms passes and a
     * null progress counts as 0.
     */
    fun getPromoVideoOnboardingParams(videoData: VideoData?): PromoVideoOnboardingParams? {
        if (videoData?.typeInfo != null &&
            (!videoData.typeInfo.canHaveProgress() || videoData.typeInfo.isExclusiveType())
        ) {
            return null
        }
        if (videoData?.viewProgressMs.orZero() >= PROMO_VIDEO_MAX_PROGRESS_MS) {
            return null
        }
        val videoId = videoData?.filmVideoId ?: return null
        val filmInitData = currentValue.filmInitData ?: return null
        val film = currentValue.filmEntity?.film
        // The card path uses the init slug and falls back to the film id.
        val currentContentCardPath = Screen.ContentCard(filmInitData.slug ?: filmInitData.filmId).path
        return PromoVideoOnboardingParams(
            videoId = videoId,
            url = currentContentCardPath,
            ageRestriction = film?.ageRestrictionText,
            tvId = film?.id,
            genres = film?.genres?.mapNotNull { it?.name },
            provider = film?.provider?.slug,
            tvSlug = film?.slug
        )
    }

    /**
     * Skips the call when there is no init data or the entity is already Success, so repeated
     * calls do not refetch.
     */
    fun loadFilmEntity(filmInitData: FilmInitData?, pageObject: PageObject? = null) {
        if (filmInitData == null) return
        if (currentValue.mainContentState.filmEntityState is Success) return
        // The pending state is set before the asynchronous load so the UI reflects it at once.
        dispatcher.handle(MainContentCardAction.FilmEntityPending)
        loadFilmEntityByInitData(
            filmInitData = filmInitData,
            isReload = false,
            pageObject
        )
    }

    /**
     * profileId is refreshed first, so the next handlePlayerResult does not reload again. The
     * reload keeps the stored init data.
     */
    fun reloadAfterAuthOrProfileChange() {
        profileId = accountManager.getProfileId()
        currentValue.filmInitData?.let { loadFilmEntityByInitData(it, true, null) }
    }

    /**
     * Checks run in order: a profile change, then a different slug, then a missing video type, and
     * finally a partial reload of one list.
     */
    fun handlePlayerResult(playerResult: PlayerResult) {
        val filmInitData = currentValue.filmInitData
        // A missing content id becomes an empty string before the init data is built.
        val contentId = playerResult.contentId ?: ""
        val newFilmData = FilmInitData.create(
            filmId = contentId,
            slug = playerResult.slug
        )
        if (profileId != accountManager.getProfileId()) {
            reloadAfterAuthOrProfileChange()
        } else if (filmInitData?.slug != newFilmData.slug) {
            loadFilmEntityByInitData(newFilmData, true, null)
        } else if (playerResult.typeInfo == null) {
            // Without a video type this is a no-op if the entity is already Success.
            loadFilmEntity(currentValue.filmInitData)
        } else {
            reloadFilmEntity(
                selectedSeason = playerResult.seasonNumber,
                videoType = playerResult.typeInfo,
                filmVideoId = playerResult.videoId,
                viewProgressMs = playerResult.viewProgressMs ?: currentValue.mainContentState.viewProgressMs
            )
        }
    }

    /**
     * Builds gallery rows in this order: title, seasons, movie, exclusive, trailers, live
     * broadcast. For example, a series with seasons 0, 1 and 2 plus exclusives gives Title, S1,
     * S2, Exclusive.
     */
    @Suppress("LongParameterList", "LongMethod")
    fun toGalleryItems(
        seasons: List<FilmSeason>?,
        hasExclusive: Boolean,
        hasTrailers: Boolean,
        hasLiveBroadcast: Boolean,
        filmType: String?,
        isTvShow: Boolean
    ): List<SeasonsItemUiModel> {
        // A TV show without seasons gets no rows at all, even when trailers exist.
        if (isTvShow && seasons.isNullOrEmpty()) {
            return emptyList()
        }
        val items = mutableListOf<SeasonsItemUiModel>()
        // Concert seasons become SeriesItem and every other type gets SeasonItem; only SeasonItem
        // rows are picked by the index-based lookup in getSelectedSeasonItem.
        val list = when (filmType) {
            FILM_TYPE_CONCERT ->
                seasons?.map { SeasonsItemUiModel.SeriesItem(it) }

            else -> seasons?.map { SeasonsItemUiModel.SeasonItem(it) }
        }
        val type = filmType.orEmpty()

        // Обрабатываем title и ссылку на все сезоны
        when (type) {
            // Concerts and movies get a title only when they are TV shows; any other type,
            // including null, always gets one.
            FILM_TYPE_CONCERT, FILM_TYPE_MOVIE -> {
                if (isTvShow) {
                    items.add(SeasonsItemUiModel.TitleItem)
                }
            }

            else -> {
                items.add(SeasonsItemUiModel.TitleItem)
            }
        }

        // Season number 0 is never shown as a season row.
        val itemsWoExtras = list?.filter { it.seasonNumber != 0 }
        items.addAll(itemsWoExtras.orEmpty())
        // A non-TV-show movie gets a MovieItem, so with trailers and no seasons the result is
        // MovieItem, TrailersItem.
        if (type == FILM_TYPE_MOVIE && !isTvShow) {
            items.add(SeasonsItemUiModel.MovieItem())
        }
        if (hasExclusive) {
            items.add(SeasonsItemUiModel.ExclusiveItem())
        }
        if (hasTrailers) {
            items.add(SeasonsItemUiModel.TrailersItem())
        }
        if (hasLiveBroadcast) {
            items.add(SeasonsItemUiModel.LiveBroadcastItem())
        }
        return items
    }

    /**
     * Precedence: trailers or exclusive reload flags, then the requested season, then the last
     * viewed video, then a default by film type, then a size-based fallback.
     */
    fun getSelectedSeasonItem(
        filmEntityUiModel: FilmEntityUiModel,
        selectedSeason: Int?,
        seasons: List<SeasonsItemUiModel>,
        isReloadingTrailers: Boolean,
        isReloadingExclusive: Boolean
    ): SeasonsItemUiModel? {
        if (isReloadingTrailers) {
            return seasons.filterIsInstance<SeasonsItemUiModel.TrailersItem>().firstOrNull()
        }
        if (isReloadingExclusive) {
            return seasons.filterIsInstance<SeasonsItemUiModel.ExclusiveItem>().firstOrNull()
        }
        val item = filmEntityUiModel.lastViewedVideo
        // A film without a type is treated as a series.
        val type = filmEntityUiModel.film.type?.name ?: FILM_TYPE_SERIES

        // сезоны есть в сериалах
        // тут берется порядковый номер сезона (не number)
        val selectedSeason = filmEntityUiModel.seasons?.indexOfFirst { it.number == selectedSeason }
        // тут сразу преобразуется в number. По сути можно избежать, можно преобразовать сразу выше
        // при нахождении индекса сезона + 1.
        val selectedSeasonItem = when {
            // The index found above is turned into a season number by adding one; for example,
            // seasons numbered 1, 2, 3 with a request for 2 give index 1, which looks for number
            // 2. A missing season gives -1 and falls through to null.
            selectedSeason != null && selectedSeason >= 0 -> {
                seasons
                    .filterIsInstance<SeasonsItemUiModel.SeasonItem>()
                    .firstOrNull { it.season.number == selectedSeason + 1 }
            }

            else -> null
        }
        // Reached when no season was requested or none matched; the last viewed video decides the
        // row.
        if (selectedSeasonItem == null) {
            val lastSelectedSeason = item?.let { v ->
                seasons.firstOrNull {
                    when (it) {
                        is SeasonsItemUiModel.SeasonItem -> {
                            // A last viewed exclusive never selects a season or series row, only
                            // the ExclusiveItem.
                            if (item.typeInfo == FilmVideo.Type.EXCLUSIVE.code) {
                                false
                            } else {
                                it.season.number == v.season
                            }
                        }

                        is SeasonsItemUiModel.SeriesItem -> {
                            if (item.typeInfo == FilmVideo.Type.EXCLUSIVE.code) {
                                false
                            } else {
                                it.season.number == v.season
                            }
                        }

                        is SeasonsItemUiModel.MovieItem -> {
                            // MovieItem matches only a last viewed video whose type is "movie".
                            item.typeInfo == "movie"
                        }

                        is SeasonsItemUiModel.ExclusiveItem -> {
                            item.typeInfo == FilmVideo.Type.EXCLUSIVE.code
                        }

                        else -> {
                            false
                        }
                    }
                }
            }

            // With no match, only season and live-broadcast rows are considered. Because
            // toGalleryItems appends the live row last, its presence makes it the choice. Shows
            // and series take their last season; other types take their first.
            return lastSelectedSeason ?: run {
                val lessSelectedSeason = seasons.filter {
                    it is SeasonsItemUiModel.SeasonItem ||
                        it is SeasonsItemUiModel.LiveBroadcastItem
                }
                when {
                    lessSelectedSeason.lastOrNull() is SeasonsItemUiModel.LiveBroadcastItem -> {
                        lessSelectedSeason.lastOrNull()
                    }

                    type == FILM_TYPE_SHOW || type == FILM_TYPE_SERIES -> {
                        lessSelectedSeason.lastOrNull()
                    }

                    else -> {
                        lessSelectedSeason.firstOrNull()
                    }
                }
            } ?: run {
                // When no season or live rows exist, a list of at most two rows takes its last row
                // (for example, Title and Trailers gives Trailers); longer lists take the first
                // non-title row.
                if (seasons.size <= TITLE_AND_SEASONS_COUNT) {
                    seasons.lastOrNull()
                } else {
                    seasons.firstOrNull { it !is SeasonsItemUiModel.TitleItem }
                }
            }
        }
        return selectedSeasonItem
    }

    /**
     * A 403 error only raises RestrictedContent and sets no error state. Degradation candidates
     * are reported to metrics and stored as they are. Everything else, including null, is wrapped
     * in PageError and also raises ShowPageNotFound.
     */
    fun dispatchError(error: Throwable?) {
        if (error is HttpApiException && error.code == HTTP_FORBIDDEN) {
            dispatcher.handle(ContentCardEvents.RestrictedContent)
        } else if (error != null && error.isGracefulDegradationCandidate()) {
            businessMetricsFeature.sendBusinessMetrics(
                GracefulDegradationBusinessMetricsParams.buildMessage(
                    error = error,
                    messageDescription = "Ошибка получения данных для карточки контента"
                )
            )
            dispatcher.handle(MainContentCardAction.FilmEntityError(error))
        } else {
            dispatcher.handle(MainContentCardAction.FilmEntityError(PageError(error = error)))
            dispatcher.handle(ContentCardEvents.ShowPageNotFound)
        }
    }

    /**
     * A null model passes a null age restriction to the access manager.
     */
    fun canWatchByAge(filmEntityUiModel: FilmEntityUiModel?): Boolean {
        val ageRestriction = filmEntityUiModel?.film?.ageRestriction
        return contentAccessManager.canWatchByAge(ageRestriction)
    }

    /**
     * Subscription and authorization flags are read first and then sent together in one
     * SetContentData action.
     */
    suspend fun setContentData(filmEntityUiModel: FilmEntityUiModel) {
        val hasAnyPremierSubscription = subscriptionStore.hasAnyPremierSubscription()
        val hasStartSubscription = subscriptionStore.hasStartSubscription()
        dispatcher.handle(
            MainContentCardAction.SetContentData(
                filmEntityUiModel,
                canWatchByAge(filmEntityUiModel),
                hasAnyPremierSubscription,
                hasStartSubscription,
                accountManager.isAuthorized()
            )
        )
    }

    private fun loadFilmEntityByInitData(filmInitData: FilmInitData, isReload: Boolean, pageObject: PageObject?) {
        val filmId = filmInitData.filmId
        // A non-numeric season string becomes null.
        val selectedSeason = filmInitData.selectedSeason?.toIntOrNull()
        val filmSlug = filmInitData.slug ?: filmId
        // A blank slug with a blank id starts no load.
        if (filmSlug.isNotBlank()) {
            // A given page object skips the page-info request.
            if (pageObject != null) {
                launchFilmEntityLoad(isReload, filmInitData, pageObject, filmSlug, selectedSeason)
            } else {
                loadPageInfo(filmSlug) {
                    launchFilmEntityLoad(isReload, filmInitData, it, filmSlug, selectedSeason)
                }
            }
        }
    }

    /**
     * The callback runs only on success; every failure, including a null id, goes to
     * dispatchError.
     */
    fun loadPageInfo(
        contentId: String?,
        callback: (PageObject) -> Unit
    ) {
        if (contentId == null) {
            dispatchError(Throwable("ContentCardControllerMobile try loadPageInfo with contentId equals null"))
        } else {
            requestPageInfo(
                requester = pagesRequester,
                path = Screen.ContentCard(contentId).path,
                scope = scope,
                onSuccess = { pageObject -> callback(pageObject) },
                onError = { dispatchError(it) }
            )
        }
    }

    private fun launchFilmEntityLoad(
        isReload: Boolean,
        filmInitData: FilmInitData,
        pageObject: PageObject,
        filmSlug: String,
        selectedSeason: Int?
    ) {
        // При перезагрузке инициализационные данные не обновляются
        if (!isReload) {
            dispatcher.handle(MainContentCardAction.UpdateFilmInitData(filmInitData))
        }
        // The TV-show flag comes from the page metadata and may be null.
        val isTvShow = pageObject.metadata?.isTvShow
        scope.launch {
            val (filmEntity, error) = videoManager.loadFilmEntity(filmSlug, isTvShow)
            when {
                // A null entity without an error calls dispatchError(null), which leads to the
                // page-not-found branch.
                error != null || filmEntity == null -> dispatchError(error)
                filmEntity.hasEmptyDescriptionAndSeries -> dispatchError(null)
                else -> handleFilmEntityLoaded(filmEntity, selectedSeason)
            }
        }
    }

    /**
     * Nothing is sent without a slug; the screen name is "show/" followed by the slug.
     */
    fun sendPageView(filmInitData: FilmInitData?) {
        filmInitData?.slug?.let {
            PageViewEvent(
                screen = "show/$it",
                contentId = filmInitData.filmId
            ).send()
        }
    }
}

/**
 * Row-count threshold used by the last fallback in getSelectedSeasonItem.
 */
private const val TITLE_AND_SEASONS_COUNT = 2
private const val HTTP_FORBIDDEN = 403
/**
 * Promo onboarding is offered only before 15 seconds of progress.
 */
private const val PROMO_VIDEO_MAX_PROGRESS_MS = 15000L
private const val META_INFO_VIDEOS_LIMIT = 20
/**
 * Film type codes compared with filmType in toGalleryItems and with film.type.name in
 * getSelectedSeasonItem.
 */
private const val FILM_TYPE_CONCERT = "concert"
private const val FILM_TYPE_MOVIE = "movie"
private const val FILM_TYPE_SERIES = "series"
private const val FILM_TYPE_SHOW = "show"
