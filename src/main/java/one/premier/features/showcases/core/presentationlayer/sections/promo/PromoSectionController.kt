/*
 * Drives a promo banner carousel. It loads the banner items from the feed provider, pushes them
 * and every selection change into the shared showcase store through a dispatcher, and emits
 * page-indicator index events for the UI. loadSection must run first, because it captures the
 * section's PromoSectionState, which navigation, auto-scroll and analytics read afterwards. Every
 * navigation step, whether manual or from the eight-second auto-scroll timer, restarts the timer
 * and sends a show analytics event, unless the UI tracks shows for that section. All work runs on
 * one IO scope, and destroy cancels it, after which nothing new can launch.
 */
package one.premier.features.showcases.core.presentationlayer.sections.promo

import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.extensions.orZero
import gpm.tnt_premier.feature.analytics.events.content.banner.promo.PromoBannerAnalytics
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.ResultsItemPromo
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IReduxController
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.showcases.core.presentationlayer.actions.ButtonAction
import one.premier.features.showcases.core.presentationlayer.actions.PromoSectionAction

import org.koin.java.KoinJavaComponent

class PromoSectionController(override val store: AbstractStore<ShowcasesState>) : IReduxController<ShowcasesState, ShowcasesState> {
    private companion object {
        private const val AUTO_SCROLL_TIME_IN_SEC = 8L
        /**
         * Converted once to 8000 ms between auto-scroll steps.
         */
        private val autoScrollTimeMillis = TimeUnit.SECONDS.toMillis(AUTO_SCROLL_TIME_IN_SEC)
    }

    /**
     * Every action handled here reaches the store passed in, so the controller changes state only
     * by dispatching.
     */
    override val dispatcher = Dispatcher().also { it.add(store) }
    private val feedProvider: FeedProvider by KoinJavaComponent.getKoin().inject()
    private val promoBannerAnalytics: PromoBannerAnalytics by KoinJavaComponent.getKoin().inject()
    /**
     * One scope for loading, the timer and event emission, cancelled by destroy.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The extra slot lets one index event wait for a slow collector instead of suspending the
     * emitter; with no collector, events are dropped since there is no replay.
     */
    internal val _pageIndicatorEventFlow = MutableSharedFlow<PromoSectionEvent>(extraBufferCapacity = 1)

    /**
     * The current timer coroutine, replaced on each startAutoScroll.
     */
    private var autoScrollJob: Job? = null
    val pageIndicatorEventFlow: SharedFlow<PromoSectionEvent> = _pageIndicatorEventFlow.asSharedFlow()

    // Sections whose show event is tracked by the UI instead of this controller
    private val uiTrackedShowSectionIds = mutableSetOf<String>()
    private val businessMetricsFeature: BusinessMetricsFeature by KoinJavaComponent.getKoin().inject()

    /**
     * Read fresh on each access, so it reflects the store at call time.
     */
    override val currentValue: ShowcasesState get() = store.state().value
    private val currentSectionInfo: GallerySectionInfo? get() = sectionState?.section?.value
    /**
     * Null until loadSection captures it; while null, the navigation methods treat index and item
     * count as zero and skip dispatching selection actions.
     */
    private var sectionState: PromoSectionState? = null

    fun updateSectionFocus(section: GallerySectionInfo, hasFocus: Boolean) {
        dispatcher.handle(PromoSectionAction.UpdateSectionActive(section, hasFocus))
    }

    /**
     * Returns the launched job so callers can join or cancel the load. Even when a Success state
     * skips the fetch, the section state is captured and the UI-tracking flag is recorded first.
     */
    fun loadSection(
        section: GallerySectionInfo,
        force: Boolean = false,
        useUiShowTracking: Boolean? = null,
    ): Job {
        return scope.launch {
            // The cast yields null if the store holds another state type for this key, leaving
            // later calls with no section.
            sectionState = currentValue.sections[section] as? PromoSectionState
            sectionState?.section?.value = section
            if (useUiShowTracking == true) {
                // A section without a uuid cannot be registered, so this controller still sends
                // its show event.
                section.uuid?.let(uiTrackedShowSectionIds::add)
            }
            // Only Success<*> skips the fetch; any other state, or none, fetches again.
            if (!force && getSectionState(section) is Success<*>) return@launch
            // The block view metric (trackBlockView) is left out: BusinessMetricsFeature has no
            // such metric in the tree.
            handleLoadSuccess(feedProvider.getPromoSectionItems(section))
        }
    }

    /**
     * Reads the store for exactly this section rather than the cached sectionState.
     */
    private fun getSectionState(section: GallerySectionInfo): States<ImmutableList<ShowcaseItem<ResultsItemPromo>>>? =
        (currentValue.sections[section] as? PromoSectionState)?.sectionItemState?.value

    private fun handleLoadSuccess(promoItems: List<ResultsItemPromo>) {
        // Items without an id get a random UUID, so their key differs on each load.
        val items = promoItems.map { promo ->
            ShowcaseItem.ShowcasePromoItem(promo, promo.id ?: UUID.randomUUID())
        }
        // Items and the INIT selection are dispatched only when a section was captured; the pager
        // reset and auto-scroll run regardless.
        currentSectionInfo?.let {
            dispatcher.handle(PromoSectionAction.UpdatePromoSectionItems(it, Success(items.toImmutableList())))
            dispatcher.handle(PromoSectionAction.UpdateSelectedItem(it, ButtonAction.INIT))
        }
        // Example: three items reset the indicator to page 0 of 3.
        scope.launch {
            updatePagerIndicatorState(currentPage = 0, pageCount = items.size)
        }
        onSectionDisplayed()
    }

    /**
     * The shared tail of loading and every navigation step: restarting the timer means a manual
     * move delays the next automatic step by a full 8 s.
     */
    private fun onSectionDisplayed() {
        startAutoScroll()
        // The show event is skipped only when the section's uuid was registered with UI tracking;
        // a null section or uuid sends it.
        if (currentSectionInfo?.uuid?.let(uiTrackedShowSectionIds::contains) != true) {
            sendPromoBannerAnalyticsEvent(isClickEvent = false)
        }
    }

    /**
     * The auto-scroll job is a child of this scope, so one cancel stops the load, the timer and
     * pending emissions.
     */
    fun destroy() {
        uiTrackedShowSectionIds.clear()
        scope.cancel()
    }

    /**
     * Jumps to the first item by dispatching BACK and pointing the indicator at 0; always returns
     * true, marking the move as consumed.
     */
    fun handleNextItemFirst(): Boolean {
        currentSectionInfo?.let {
            dispatcher.handle(PromoSectionAction.UpdateSelectedItem(it, ButtonAction.BACK))
        }

        scope.launch {
            _pageIndicatorEventFlow.emit(PromoSectionEvent.UpdateIndicatorCurrentIndex(0))
        }

        onSectionDisplayed()
        return true
    }

    /**
     * Returns false at index 0 or with no captured state so the caller can handle the key; for
     * example, index 2 dispatches LEFT and emits 1.
     */
    fun handleNextItemLeft(): Boolean {
        val newIndex = sectionState?.currentIndex?.value.orZero()
        if (newIndex <= 0) return false

        currentSectionInfo?.let {
            dispatcher.handle(PromoSectionAction.UpdateSelectedItem(it, ButtonAction.LEFT))
        }

        scope.launch {
            _pageIndicatorEventFlow.emit(PromoSectionEvent.UpdateIndicatorCurrentIndex(newIndex - 1))
        }
        onSectionDisplayed()
        return true
    }

    /**
     * Never refuses. At the last item the indicator wraps: index 2 of 3 items gives newIndex 3, so
     * 0 is emitted. With no loaded items, 0 is emitted too.
     */
    fun handleNextItemRight(): Boolean {
        val currentIndex = sectionState?.currentIndex?.value.orZero()
        val newIndex = currentIndex + 1
        val items = sectionState?.sectionItemState?.value?.getOrNull()
        val itemCount = items?.size ?: 0

        if (newIndex >= itemCount) {
            scope.launch {
                _pageIndicatorEventFlow.emit(PromoSectionEvent.UpdateIndicatorCurrentIndex(0))
            }
        } else {
            scope.launch {
                _pageIndicatorEventFlow.emit(PromoSectionEvent.UpdateIndicatorCurrentIndex(newIndex))
            }
        }
        currentSectionInfo?.let {
            dispatcher.handle(PromoSectionAction.UpdateSelectedItem(it, ButtonAction.RIGHT))
        }
        onSectionDisplayed()
        return true
    }

    /**
     * The auto-scroll step. Modulo cycles three items 0, 1, 2, 0, and the empty-list return keeps
     * it from dividing by zero.
     */
    private fun selectNextPosition() {
        val itemCount = sectionState?.sectionItemState?.value?.getOrNull()?.size ?: 0
        if (itemCount == 0) return

        val nextIndex = (sectionState?.currentIndex?.value.orZero() + 1) % itemCount
        scope.launch {
            _pageIndicatorEventFlow.emit(PromoSectionEvent.UpdateIndicatorCurrentIndex(nextIndex))
        }
        currentSectionInfo?.let {
            dispatcher.handle(PromoSectionAction.UpdateSelectedItem(it, ButtonAction.RIGHT))
        }
        // Runs inside the timer's own job, so restarting here cancels that job and starts a fresh
        // one, and it sends a show event every step.
        onSectionDisplayed()
    }

    /**
     * A cold infinite ticker that emits after each 8 s wait until its collector's job is
     * cancelled.
     */
    private fun autoScrollFlow(): Flow<Unit> = flow {
        while (true) {
            delay(autoScrollTimeMillis)
            emit(Unit)
        }
    }

    /**
     * Synchronized with stopAutoScroll, so concurrent calls from IO threads leave at most one
     * stored timer job.
     */
    @Synchronized
    fun startAutoScroll() {
        stopAutoScroll()
        autoScrollJob = scope.launch {
            autoScrollFlow().collect { selectNextPosition() }
        }
    }

    @Synchronized
    fun stopAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    /**
     * Null arguments pass through to the action unchanged.
     */
    fun updatePagerIndicatorState(currentPage: Int? = null, pageCount: Int? = null) {
        currentSectionInfo?.let {
            dispatcher.handle(PromoSectionAction.UpdatePagerIndicatorState(it, currentPage, pageCount))
        }
    }

    /**
     * The item falls back from the argument to the state's selected item, then to an empty
     * ResultsItemPromo. The index falls back to the current index or 0. The third argument is
     * always true.
     */
    fun sendPromoBannerAnalyticsEvent(
        isClickEvent: Boolean,
        isMainScreen: Boolean = true,
        selectedItemIndex: Int? = null,
        promoItem: ResultsItemPromo? = null,
    ) {
        val promoItemToSend = promoItem ?: sectionState?.selectedItem?.value?.item ?: ResultsItemPromo()
        val index = selectedItemIndex ?: sectionState?.currentIndex?.value.orZero()

        when (isClickEvent) {
            true -> promoBannerAnalytics.sendClickEvent(promoItemToSend, index, true, isMainScreen)
            false -> promoBannerAnalytics.sendShowEvent(promoItemToSend, index, true, isMainScreen)
        }
    }
}
