/*
 * Loads the sport main banner for a gallery section, turns the result into store actions, and runs
 * the banner carousel through user navigation and an eight-second auto-scroll timer. Store changes
 * go through the dispatcher as SportBannerAction or ShowcasesAction values. Page indicator changes
 * go out separately as SportBannerEvent values on pageIndicatorEventFlow. Each navigation method
 * dispatches the selection change, emits the indicator index and restarts the timer, so the delay
 * counts from the last move. The section, items and current index are all read from the lateinit
 * sportBannerState, so it must be assigned before any load or navigation call.
 */
package one.premier.features.showcases.core.presentationlayer.sections.sportbanner

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.SportMainBannerGame
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate

import java.util.concurrent.TimeUnit

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.CoroutineScope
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
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.showcases.core.presentationlayer.actions.ShowcasesAction
import one.premier.features.showcases.core.presentationlayer.actions.SportBannerAction
import one.premier.features.showcases.core.presentationlayer.actions.SportButtonAction
import one.premier.features.showcases.core.presentationlayer.converters.SportMainBannerGameListToShowcaseSportBannerListConverter

import org.koin.java.KoinJavaComponent

class SportBannerController(
    val scope: CoroutineScope,
    override val store: AbstractStore<ShowcasesState>,
) : IReduxController<ShowcasesState, ShowcasesState> {

    /**
     * Both dependencies are resolved lazily from the global Koin container on first access, so
     * their bindings must exist by the time a load succeeds or runs.
     */
    private val feedProvider: FeedProvider by KoinJavaComponent.getKoin().inject()
    private val sportMainBannerGameListConverter: SportMainBannerGameListToShowcaseSportBannerListConverter by KoinJavaComponent.getKoin().inject()

    override val currentValue: ShowcasesState
        get() = store.state().value

    /**
     * The store is the only target registered, so every action handled here reaches that store.
     */
    override val dispatcher = Dispatcher().apply {
        add(store)
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var sportBannerState: SportBannerSectionState
    /**
     * startAutoScroll cancels the previous job before storing a new one, so calls through it keep
     * a single timer loop running.
     */
    private var autoScrollJob: Job? = null

    /**
     * There is no replay, so events emitted while nothing collects are lost; the one extra slot
     * lets a single emission wait for a slow collector without suspending.
     */
    internal val pageIndicatorEvents = MutableSharedFlow<SportBannerEvent>(extraBufferCapacity = 1)
    val pageIndicatorEventFlow: SharedFlow<SportBannerEvent> = pageIndicatorEvents.asSharedFlow()

    // ========== Методы ==========
    fun updateSectionFocus(
        section: GallerySectionInfo,
        hasFocus: Boolean
    ) {
        dispatcher.handle(SportBannerAction.UpdateSectionFocus(section, hasFocus))
    }

    fun updatePagerIndicatorState(
        currentPage: Int? = null,
        pageCount: Int? = null
    ) {
        // Without a current section the indicator update is dropped silently.
        val section = getCurrentSection() ?: return
        dispatcher.handle(
            SportBannerAction.UpdatePagerIndicatorState(
                sectionInfo = section,
                currentPage = currentPage,
                pageCount = pageCount
            )
        )
    }

    fun loadSection(
        section: GallerySectionInfo,
        force: Boolean = false
    ): Job {
        // The job is returned so callers can cancel or join the load. CancellationException is
        // rethrown so that cancellation, including from destroy, is not reported as a load error.
        return scope.launch {
            try {
                handleLoadSuccess(feedProvider.loadSportMainBanner(section, force))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                handleLoadError(e, section)
            }
        }
    }

    /**
     * The items are stored under the current section from sportBannerState, not the section passed
     * to loadSection. The page count emission and the timer start happen even when no section is
     * set; for example, three games emit SetIndicatorPageCount(3).
     */
    private fun handleLoadSuccess(games: List<SportMainBannerGame>) {
        val sectionInfo = getCurrentSection()
        if (sectionInfo != null) {
            scope.launch {
                dispatcher.handle(
                    SportBannerAction.UpdateSportBannerItems(
                        sectionInfo,
                        Success(sportMainBannerGameListConverter.convert(games))
                    )
                )
            }
        }
        scope.launch {
            pageIndicatorEvents.emit(SportBannerEvent.SetIndicatorPageCount(games.size))
        }
        startAutoScroll()
    }

    private fun handleLoadError(e: Throwable, sectionInfo: GallerySectionInfo) {
        // Секция, которую сервер отключил, удаляется с витрины вместо показа ошибки
        if (e.isGracefulDegradationCandidate()) {
            dispatcher.handle(ShowcasesAction.DeleteSection(sectionInfo))
            return
        }
        // Other errors are stored as Fail under the section that was requested.
        dispatcher.handle(SportBannerAction.UpdateSportBannerItems(sectionInfo, Fail(e)))
    }

    private fun getCurrentSection(): GallerySectionInfo? {
        return sportBannerState.section.value
    }

    /**
     * Cancelling the scope also stops every later launch here, including loadSection, so the
     * controller cannot be reused afterwards.
     */
    fun destroy() {
        stopAutoScroll()
        scope.cancel()
    }

    /**
     * This is a cold, endless flow that finishes only when the collecting coroutine is cancelled.
     */
    private fun autoScrollFlow(): Flow<Unit> = flow {
        while (true) {
            delay(autoScrollDelayMillis)
            emit(Unit)
        }
    }

    private fun selectNextPosition() {
        // The count is 0 while items are not loaded or have failed, and then the timer stops
        // because it is not restarted.
        val pageCount = sportBannerState.sectionItemState.value.getOrNull()?.size ?: 0
        if (pageCount == 0) return

        // После последнего баннера возвращаемся к первому
        val nextPage = (sportBannerState.currentIndex.value + 1) % pageCount
        scope.launch {
            pageIndicatorEvents.emit(SportBannerEvent.UpdateIndicatorCurrentIndex(nextPage))
        }
        getCurrentSection()?.let { sectionInfo ->
            dispatcher.handle(
                SportBannerAction.UpdateSelectedItem(
                    sectionInfo = sectionInfo,
                    buttonAction = SportButtonAction.RIGHT
                )
            )
        }
        // This runs inside the timer's own collector, so the running job is cancelled and a fresh
        // one starts. Nothing follows this call, so the old loop simply ends at its next delay.
        startAutoScroll()
    }

    fun startAutoScroll() {
        stopAutoScroll()
        autoScrollJob = scope.launch {
            autoScrollFlow().collect {
                selectNextPosition()
            }
        }
    }

    fun stopAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    /**
     * Returns false at the first banner so the caller can handle the key itself; otherwise, for
     * example, index 2 moves to 1.
     */
    fun handleNextItemLeft(): Boolean {
        val startPage = sportBannerState.currentIndex.value
        if (startPage <= START_BANNER_INDEX) return false

        val nextPage = startPage - 1
        getCurrentSection()?.let { sectionInfo ->
            dispatcher.handle(
                SportBannerAction.UpdateSelectedItem(
                    sectionInfo = sectionInfo,
                    buttonAction = SportButtonAction.LEFT
                )
            )
        }
        scope.launch {
            pageIndicatorEvents.emit(SportBannerEvent.UpdateIndicatorCurrentIndex(nextPage))
        }
        startAutoScroll()
        return true
    }

    /**
     * Always returns true. Past the last page the indicator wraps to 0; for example, index 2 of 3
     * pages gives 3 >= 3, so it goes to 0. With no items the count is 0, so it also goes to 0.
     */
    fun handleNextItemRight(): Boolean {
        val startPage = sportBannerState.currentIndex.value
        val nextPage = startPage + 1
        val pageCount = sportBannerState.sectionItemState.value.getOrNull()?.size ?: 0

        // Обновляем состояние пэйджера
        if (nextPage >= pageCount) {
            scope.launch {
                pageIndicatorEvents.emit(SportBannerEvent.UpdateIndicatorCurrentIndex(START_BANNER_INDEX))
            }
        } else {
            scope.launch {
                pageIndicatorEvents.emit(SportBannerEvent.UpdateIndicatorCurrentIndex(nextPage))
            }
        }

        val sectionInfo = getCurrentSection()
        if (sectionInfo != null) {
            dispatcher.handle(
                SportBannerAction.UpdateSelectedItem(
                    sectionInfo = sectionInfo,
                    buttonAction = SportButtonAction.RIGHT
                )
            )
        }

        startAutoScroll()
        return true
    }

    /**
     * Jumps to the first banner with the BACK action and indicator index 0, and always returns
     * true.
     */
    fun handleNextItemFirst(): Boolean {
        getCurrentSection()?.let { sectionInfo ->
            dispatcher.handle(
                SportBannerAction.UpdateSelectedItem(
                    sectionInfo = sectionInfo,
                    buttonAction = SportButtonAction.BACK
                )
            )
        }
        scope.launch {
            pageIndicatorEvents.emit(SportBannerEvent.UpdateIndicatorCurrentIndex(START_BANNER_INDEX))
        }
        startAutoScroll()
        return true
    }

    companion object {
        private const val START_BANNER_INDEX = 0 // стартовый индекс баннера (первый)
        /**
         * Auto-scroll waits 8000 ms between steps.
         */
        private val autoScrollDelayMillis = TimeUnit.SECONDS.toMillis(8)
    }
}
