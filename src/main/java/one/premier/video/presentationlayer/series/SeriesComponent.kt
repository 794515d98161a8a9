/*
 * Connects a seasons gallery widget to a series controller and fills it with paged episodes or
 * trailers. initialize puts a ConcatAdapter (the series adapter with load-state header and footer)
 * into the gallery and subscribes to the controller, which sends state changes back through
 * handle. handle either starts loading a season, shows pending or error views, or reveals the
 * loaded list and scrolls to a chosen video. Loading may first request page info for the season
 * path, then collects a pager from VideoPagerProvider into the adapter. The onboarding members
 * pass every call on to an injected controller bound to the view model scope.
 */
package one.premier.video.presentationlayer.series

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.features.video.businesslayer.providers.VideoPagerProvider
import gpm.tnt_premier.features.video.presentationlayer.adapters.SeriesAdapter
import gpm.tnt_premier.features.video.presentationlayer.models.ContentViewModelFlux
import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsItem
import gpm.tnt_premier.features.video.presentationlayer.models.seasonNumber
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingElementActionConfig
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountElement
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import gpm.tnt_premier.uikit.presentationlayer.widgets.LayoutSeasonsGallery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import one.premier.feature.image.loader.ImageLoaderFeature
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.OnboardingsFluxEvent
import one.premier.features.onboardings.api.presentation.OpenOnboardingDialogAdapter
import one.premier.features.onboardings.api.presentation.injectOnboardingsConfigController
import one.premier.features.pages.IPagesRequester
import one.premier.features.pages.Screen
import one.premier.features.pages.ext.requestPageInfo
import one.premier.video.logger
import one.premier.video.businesslayer.usecases.GetSeasonPathUseCase
import one.premier.video.presentationlayer.adapters.CardImageReadyStateListener
import one.premier.video.presentationlayer.adapters.SeriesLoadStateAdapter
import org.koin.java.KoinJavaComponent

/**
 * Subclasses supply the concrete adapter through createSeriesAdapter; the class also serves as
 * listener for that adapter and for both load-state adapters.
 */
abstract class SeriesComponent(
    val fragment: Fragment,
    controller: ISeriesController,
    private val horizontalPadding: Int,
    private val errorHandler: IErrorHandler,
    private val contentViewModel: ContentViewModelFlux,
) : ISeriesComponent, SeriesAdapter.IListener,
    SeriesLoadStateAdapter.IListener, OnboardingsConfigController {

    /**
     * Callbacks to the host screen; the video id it returns decides where the list scrolls after a
     * successful load.
     */
    interface IListener : CardImageReadyStateListener {
        fun onDataChanged()

        /**
         * When the user is authorized and subscribed, a non-null id returned here wins over the
         * adapter's focus video as the scroll target.
         */
        fun getCurrentDownloadVideoId(): String?
    }

    /**
     * Built with the view model's scope, so onboarding work follows the view model's lifetime
     * rather than the fragment view's.
     */
    private val onboardingsConfigController: OnboardingsConfigController =
        injectOnboardingsConfigController(contentViewModel.viewModelScope)

    private val seriesController: ISeriesController = controller

    /**
     * Resolved from Koin lazily, on first access.
     */
    val imageLoaderFeature: ImageLoaderFeature by KoinJavaComponent.getKoin().inject<ImageLoaderFeature>()
    private val pagesRequester: IPagesRequester by KoinJavaComponent.getKoin().inject<IPagesRequester>()
    private val videoPagerProvider: VideoPagerProvider by KoinJavaComponent.getKoin().inject<VideoPagerProvider>()

    /**
     * Holds the running pager collection so that a new season load can cancel it before starting
     * another.
     */
    private var pagingJob: Job? = null
    /**
     * Starts from the controller's current value before any state has been handled.
     */
    override var currentState: SeriesState? = seriesController.currentValue
    private var componentListener: IListener? = null

    /**
     * Lazy, so the abstract factory is not called during base-class construction, before the
     * subclass's own fields are initialized.
     */
    override val adapter: SeriesAdapter by lazy { createSeriesAdapter() }
    /**
     * The header adapter is adapters[0], so its item count shifts every series position when
     * handle scrolls.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        adapter.withLoadStateHeaderAndFooter(SeriesLoadStateAdapter(this), SeriesLoadStateAdapter(this))
    }
    /**
     * Looked up on every access through requireView, which throws while the fragment has no view.
     */
    private val seasonsGallery: LayoutSeasonsGallery
        get() = fragment.requireView().findViewById(R.id.seasons_gallery)
    /**
     * Defaults are no-ops, so clicks or download actions before registration are ignored.
     */
    private var onItemClickListener: ((VideoEntity, Int) -> Unit) = { _, _ -> }
    private var onNavigateToDownloads: () -> Unit = {}

    abstract fun createSeriesAdapter(): SeriesAdapter

    override fun initialize(lifecycleOwner: LifecycleOwner) {
        seasonsGallery.apply {
            setSeriesAdapter(this@SeriesComponent.concatAdapter)
            setCardPaddingHoriz(horizontalPadding)
            setVideoErrorHandler(errorHandler, ::videosErrorHandlerCallback)
        }
        // Launched in the view lifecycle scope, so the subscription is cancelled when the
        // fragment's view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch { seriesController.subscribe(this@SeriesComponent) }
        super.initialize(lifecycleOwner)
    }

    override val controller: ISeriesController get() = seriesController

    fun setComponentListener(listener: IListener) {
        componentListener = listener
    }

    fun setOnItemClickListener(listener: ((VideoEntity, Int) -> Unit)) {
        onItemClickListener = listener
    }

    fun setOnNavigateToDownloads(onNavigateToDownloads: () -> Unit) {
        this.onNavigateToDownloads = onNavigateToDownloads
    }

    /**
     * Chooses one reaction per state, checking the cases in order: a newly selected season or a
     * load that never started triggers loading; Pending and Fail only update the gallery; Success
     * reveals data and may scroll.
     */
    override fun handle(oldState: SeriesState?, newState: SeriesState) {
        super.handle(oldState, newState)
        // Without a film id nothing is shown or loaded.
        newState.film?.id ?: return

        // After hide() sets the gallery to GONE, states are ignored and no loading starts.
        if (seasonsGallery.visibility != View.VISIBLE) {
            return
        }

        // Compared with equals; a null old state counts as a change whenever the new item is
        // non-null.
        val isNewSeasonItemSelected = oldState?.seasonItem != newState.seasonItem

        // Trailer and other items yield a null season number, which is passed on to the pager.
        val seasonNumber = when (val item = newState.seasonItem) {
            is SeasonsItem.SeasonItem -> item.season.number
            is SeasonsItem.SeriesItem -> item.season.number
            else -> null
        }

        when {
            // При смене выбранного сезона, запускаем загрузку информации о новом сезоне
            isNewSeasonItemSelected && newState.seasonItem != null -> {
                loadSeasonPage(newState, seasonNumber)
            }

            // Загрузка серий ещё не запускалась
            newState.seriesLoadState == null -> {
                loadSeasonPage(newState, seasonNumber)
            }
            newState.seriesLoadState is Pending -> {
                seasonsGallery.pendingVideo()
            }
            newState.seriesLoadState is Fail -> {
                seasonsGallery.hideVideoData()
            }
            newState.seriesLoadState is Success -> {
                val isListEmpty = adapter.snapshot().isEmpty()
                // The retry flag on the previous state marks this success as the result of a retry
                // started in videosErrorHandlerCallback.
                if (oldState?.isRetrying == true) {
                    onRetrySuccess()
                }
                // The first success shows the data; a repeated success with an empty list reloads
                // the season and stops; otherwise only the pending indicator is hidden.
                if (oldState?.seriesLoadState !is Success) {
                    seasonsGallery.showVideoData()
                } else if (isListEmpty) {
                    loadSeasonPage(newState, seasonNumber)
                    return
                } else {
                    seasonsGallery.hidePending()
                }

                // Authorized subscribers get the listener's id or the first item flagged as focus
                // video, which can be null; everyone else gets the last viewed video id or an
                // empty string, never null, so the trailer branch below is reached only by
                // subscribers.
                val downloadVideoId =
                    if (currentState?.isAuthorized == true && hasSubscription()) {
                        componentListener?.getCurrentDownloadVideoId() ?: adapter.snapshot().items.firstOrNull {
                            it.filmVideo?.focusVideo == true
                        }?.filmVideo?.id
                    } else {
                        currentState?.filmEntity?.lastViewedVideo?.id ?: ""
                    }

                // Example: if the header shows one load-state item, itemCount is 1 and a video at
                // series position 4 is scrolled to at gallery position 5.
                val paddingCount = concatAdapter.adapters[0].itemCount
                if (isListEmpty) {
                    return
                }
                if (downloadVideoId != null) {
                    // Scrolls only on the first success or when the same state is handled again,
                    // so later page loads do not jump the list back.
                    if ((oldState?.seriesLoadState as? Success) == null || (oldState == newState)) {
                        val position = paddingCount + adapter.getVideoPosition(downloadVideoId)
                        seasonsGallery.scrollToVideo(position)
                    }
                } else if (newState.seasonItem is SeasonsItem.TrailersItem) {
                    seasonsGallery.scrollToVideo(adapter.getLatestTrailerPosition() + paddingCount)
                }
            }
        }
    }

    override fun onVideoClicked(videoEntity: VideoEntity, index: Int) {
        onItemClickListener(videoEntity, index)
    }

    override fun onCardImageLoaded(item: Any) {
        componentListener?.onCardImageLoaded(item)
    }

    override fun onRetryClicked() {
        adapter.retry()
    }

    open fun onRetrySuccess() {
        seriesController.onRetrySuccess()
    }

    /**
     * Returns without effect if the film id, film type name or season item is missing; the film id
     * stands in for a missing slug.
     */
    private fun loadSeasonPage(newValue: SeriesState, seasonNumber: Int?) {
        val seasonItem = newValue.seasonItem
        val filmId = newValue.film?.id ?: return
        val filmType = newValue.film?.type?.name ?: return
        seasonItem ?: return
        val filmSlug = newValue.film?.slug ?: filmId

        // Marks the controller pending before any request so the gallery shows the loading state.
        seriesController.setPending()

        // Read from currentState, not from the new value; a missing state means no page-info
        // request.
        val shouldGetSeasonPageInfo = currentState?.shouldLoadPageInfo ?: run {
            false
        }
        if (!shouldGetSeasonPageInfo) {
            collectSeriesPager(newValue, seasonNumber)
            return
        }

        val actionIfFail = {
            collectSeriesPager(newValue, seasonNumber)
        }

        // A null season path skips the page-info request and goes straight to the pager.
        val seasonPath = GetSeasonPathUseCase().execute(seasonItem, filmSlug, seasonItem.seasonNumber)
        val seasonPageInfoUrl = seasonPath?.let { Screen.ContentCard(contentPath = it) }
        when {
            seasonPageInfoUrl == null -> {
                actionIfFail()
            }
            else -> {
                // Both callbacks handed to requestPageInfo run the same action, so whichever one
                // fires starts the pager collection.
                requestPageInfo(pagesRequester, seasonPageInfoUrl.path, contentViewModel.viewModelScope, true, {
                    actionIfFail()
                }, { actionIfFail() })
            }
        }
    }

    private fun collectSeriesPager(
        newValue: SeriesState,
        seasonNumber: Int?,
    ) {
        // Falls back from slug to id to an empty string.
        val filmSlug = newValue.film?.slug ?: newValue.film?.id ?: ""
        val pager = videoPagerProvider.getSeriesPager(
            filmSlug,
            seasonNumber,
            newValue.videoType,
            newValue.filmEntity,
            newValue.isLoadingFromMetaInfo,
            newValue.isAuthorized
        )

        // Cancelled first so two pagers never feed the same adapter.
        pagingJob?.cancel()
        // viewLifecycleOwner throws IllegalStateException when the fragment has no view; the error
        // is logged and no collection starts.
        try {
            pagingJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                seriesController.startCollect(adapter, pager)
            }
        } catch (e: IllegalStateException) {
            logger.e(e)
        }
    }

    fun hide() {
        seasonsGallery.visibility = View.GONE
    }

    /**
     * A "downloads" tag navigates to downloads; any other action reloads the season, but only
     * while the current load state is Fail.
     */
    open fun videosErrorHandlerCallback(action: ErrorAction) {
        if (action.tag == "downloads") {
            onNavigateToDownloads()
        } else if (currentState?.seriesLoadState is Fail) {
            // Season number is derived the same way as in handle.
            val seasonNumber = when (val item = currentState!!.seasonItem) {
                is SeasonsItem.SeasonItem -> item.season.number
                is SeasonsItem.SeriesItem -> item.season.number
                else -> null
            }
            // Marks the retry before reloading so a later Success can call onRetrySuccess.
            seriesController.onSeriesRetry()
            loadSeasonPage(currentState!!, seasonNumber)
        }
    }

    // region Onboarding handling
    override var onboardingsConfigControllerScope: CoroutineScope?
        get() = onboardingsConfigController.onboardingsConfigControllerScope
        set(value) {
            // Scope changes go to the delegate, which owns the onboarding coroutines.
            onboardingsConfigController.onboardingsConfigControllerScope = value
        }

    override val onboardingsEventFlow: Flow<OnboardingsFluxEvent>
        get() = onboardingsConfigController.onboardingsEventFlow

    /**
     * Each onboarding method below forwards its arguments unchanged to the injected controller.
     */
    override fun loadOnboardingDialogConfigs(url: String?, ageRestriction: String?, tvId: String?, genres: List<String>?, provider: String?, videoId: String?, tvSlug: String?) {
        onboardingsConfigController.loadOnboardingDialogConfigs(url, ageRestriction, tvId, genres, provider, videoId, tvSlug)
    }

    override fun loadOnboardingDialogConfigById(actionUrl: String?, currentElement: OnboardingConfigElement?) {
        onboardingsConfigController.loadOnboardingDialogConfigById(actionUrl, currentElement)
    }

    override fun loadPopupConfigByTrigger(trigger: String, slug: String, onFail: () -> Unit) {
        onboardingsConfigController.loadPopupConfigByTrigger(trigger, slug, onFail)
    }

    override fun handleOnboardingDialogConfigsFromCache(slug: String, cachedTooltipPageControl: String) {
        onboardingsConfigController.handleOnboardingDialogConfigsFromCache(slug, cachedTooltipPageControl)
    }

    override fun handleOnboardingShownAction(onboardingId: Int, element: OnboardingConfigElement, slug: String) {
        onboardingsConfigController.handleOnboardingShownAction(onboardingId, element, slug)
    }

    override fun handleOnboardingAction(onboardingId: Int, element: OnboardingConfigElement, actionConfig: OnboardingElementActionConfig?, slug: String, context: Context, openOnboardingDialogAdapter: OpenOnboardingDialogAdapter) {
        onboardingsConfigController.handleOnboardingAction(onboardingId, element, actionConfig, slug, context, openOnboardingDialogAdapter)
    }

    override fun handleOnboardingCloseAction(onboardingId: Int, elementId: Int, slug: String) {
        onboardingsConfigController.handleOnboardingCloseAction(onboardingId, elementId, slug)
    }

    @Deprecated("Используйте handleOnboardingAction в котором создание OnboardingsCountAction изолировано от внешнего кода")
    override fun handleOnboardingAction(context: Context, onboardingId: Int, onboardingsCountElement: OnboardingsCountElement, onboardingElementAction: OnboardingElementActionConfig?, isNeedToHandle: Boolean, openOnboardingDialogAdapter: OpenOnboardingDialogAdapter, slug: String) {
        // The deprecated overload is forwarded too, so existing callers keep working through the
        // delegate.
        onboardingsConfigController.handleOnboardingAction(context, onboardingId, onboardingsCountElement, onboardingElementAction, isNeedToHandle, openOnboardingDialogAdapter, slug)
    }

    override fun clearOnboardingsQueue() {
        onboardingsConfigController.clearOnboardingsQueue()
    }

    /**
     * Answered by the series controller, not the onboarding delegate; handle also uses it to
     * choose the scroll target.
     */
    override fun hasSubscription(): Boolean {
        return seriesController.hasSubscription()
    }

    // endregion
}
