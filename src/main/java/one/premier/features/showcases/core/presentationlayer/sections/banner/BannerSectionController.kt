/*
 * Drives the banner sections of a showcase screen through a shared ShowcasesStore. It fills free
 * banner slots with configs pushed over a socket subscription and loads configs for individual
 * sections from the feed provider. It also reacts to actions that the store re-broadcasts, to
 * start auto-scroll, record impressions and remove closed banners. UI callers forward clicks,
 * focus changes and remote-control keys, and these become BannerSectionAction values. Handlers
 * read the latest state from the store and return early when a section has no BannerSectionState.
 * A single job field holds the most recently launched auto-scroll coroutine.
 */
package one.premier.features.showcases.core.presentationlayer.sections.banner

import android.content.Context
import android.view.KeyEvent as NativeKeyEvent

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.exceptionOrNull
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.feed.BannerCommunicationSection
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ItemType
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate

import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IReduxController
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.device.info.entity.FormFactor
import one.premier.features.onboardings.api.domain.usecases.GetCentrifugoBannerConfigsUseCase
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.OpenOnboardingDialogAdapter
import one.premier.features.onboardings.api.presentation.lazyInjectOnboardingsConfigController
import one.premier.features.onboardings.api.presentation.banner.BannerSmallState
import one.premier.features.onboardings.api.presentation.banner.FucusedElement
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.showcases.core.presentationlayer.ShowcasesStore
import one.premier.features.showcases.core.presentationlayer.getNextFocusRequester
import one.premier.features.showcases.core.presentationlayer.actions.BannerSectionAction
import one.premier.features.showcases.core.presentationlayer.actions.BannerSectionAction.Data
import one.premier.features.showcases.core.presentationlayer.actions.BannerSectionAction.FocusElement
import one.premier.features.showcases.core.presentationlayer.actions.BannerSectionAction.OnClose
import one.premier.features.showcases.core.presentationlayer.actions.BannerSectionAction.OnPageShown
import one.premier.features.showcases.core.presentationlayer.actions.BannerSectionAction.OnScroll
import one.premier.features.showcases.core.presentationlayer.actions.BannerSectionAction.SelectPage
import one.premier.features.showcases.core.presentationlayer.actions.BannerSectionAction.ShownElement
import one.premier.features.showcases.core.presentationlayer.actions.BannerSectionAction.UpdateSectionFocus
import one.premier.features.showcases.core.presentationlayer.actions.BannerSectionAction.UpdateSectionItem
import one.premier.features.showcases.core.presentationlayer.actions.ShowcasesAction.AddSection
import one.premier.features.showcases.core.presentationlayer.actions.ShowcasesAction.DeleteSection

import org.koin.java.KoinJavaComponent

import valvovia.BannerAutoScroll

/**
 * Input and output state are both ShowcasesState. Apart from the auto-scroll job, the controller
 * keeps no state of its own and reads everything else from store.
 */
class BannerSectionController(
    override val store: ShowcasesStore,
    private val scope: CoroutineScope,
) : IReduxController<ShowcasesState, ShowcasesState> {

    /**
     * Most recently launched auto-scroll job. It is shared by all banner sections, so cancelling
     * it from one section's scroll or key event stops whichever auto-scroll was launched last.
     */
    private var job: Job? = null

    /**
     * Reads the store's snapshot on each access, so a value kept in a local before a dispatch does
     * not show that dispatch's result.
     */
    override val currentValue get() = store.state().value
    /**
     * Only the store is registered here. Section add, delete and item-update actions go through
     * this dispatcher, while banner actions go straight to store.handle.
     */
    override val dispatcher: Dispatcher = Dispatcher().apply { add(store) }

    /**
     * Internal so that bannerSectionLoader, a top-level function in this file, can request section
     * data.
     */
    internal val feedProvider: FeedProvider by KoinJavaComponent.getKoin().inject()
    private val onboardingConfigController by lazyInjectOnboardingsConfigController(scope)
    /**
     * Exposes the lazily injected onboarding config controller through a getter, so it is resolved
     * only when the adapter first asks for it.
     */
    private val openOnboardingDialogAdapter = object : OpenOnboardingDialogAdapter {
        override val onboardingsConfigController: OnboardingsConfigController
            get() = onboardingConfigController
    }

    private val deviceInfoFeature: DeviceInfoFeature by KoinJavaComponent.getKoin().inject()
    private val getCentrifugoBannerConfigsUseCase: GetCentrifugoBannerConfigsUseCase by KoinJavaComponent.getKoin().inject()
    /**
     * Internal so that bannerSectionLoader can report graceful-degradation warnings.
     */
    internal val businessMetricsFeature: BusinessMetricsFeature by KoinJavaComponent.getKoin().inject()

    init {
        // The verbose switch on connection state changes is left out: BusinessMetricsFeature has
        // no event flow (BusinessMetricsEvent.ConnectionState) in the tree.
        getCentrifugoBannerConfigsUseCase.subscribe()
            .onEach(::handleCentrifugoBannerConfigs)
            .launchIn(scope)
        // The store re-broadcasts each action once reduced, so these handlers read the new state.
        store.notifies
            .onEach { action ->
                when (action) {
                    is Data -> onData(action.sectionInfo)
                    is OnPageShown -> onPageShown(action.sectionInfo)
                    is OnScroll -> onScroll(action.sectionInfo)
                    is OnClose -> onClose(action.sectionInfo)
                }
            }
            .launchIn(scope)
    }

    /**
     * Pairs socket configs with banner-type sections that exist in state but are not yet
     * displayed, in the order of the sections map's keys. For example, with three free sections
     * and two configs, the first two sections each get AddSection followed by Data, and the third
     * stays hidden. Surplus configs are dropped.
     */
    private fun handleCentrifugoBannerConfigs(configs: List<OnboardingConfig>) {
        bannerLogger.debug("Display ${configs.size} banner(s) from socket ")

        val sections = currentValue.sections.keys
        val bannerSections = currentValue.displaySections.map { it.sectionInfo }
        val filteredSections = sections.filter { it.type in bannerSectionTypes && it !in bannerSections }

        if (filteredSections.isEmpty()) {
            bannerLogger.debug("There is no space to display the banner")
            return
        }

        // The free-section list is known to be non-empty here, so this is zero only when the
        // socket sends an empty list.
        val itemsCount = min(filteredSections.size, configs.size)

        if (itemsCount == 0) {
            return
        }

        filteredSections.take(itemsCount).zip(configs.take(itemsCount))
            .forEach { (section, config) ->
                dispatcher.handle(AddSection(section))
                sendAction(Data(config, section))
            }
    }

    /**
     * Runs after the store has reduced OnClose. The section is removed only when its small-banner
     * state has no elements left; otherwise nothing happens here.
     */
    private fun onClose(section: GallerySectionInfo) {
        val state = currentValue.sections[section] as? BannerSectionState ?: return
        val smallBannerState = state.smallBannerState.value ?: return
        if (!smallBannerState.elements.isEmpty()) return

        // Looked up before deleteSection, while the section is still part of the state.
        val nextFocusRequester = currentValue.getNextFocusRequester(section)
        deleteSection(section)
        // On TV the focus moves to the next section after the banner is removed
        if (deviceInfoFeature.currentFormFactor == FormFactor.TV) {
            // requestFocus is launched on scope rather than called inline. A null requester means
            // no focus change.
            scope.launch {
                nextFocusRequester?.requestFocus()
            }
        }
    }

    /**
     * Each Data action launches a new auto-scroll job into job without cancelling the previous
     * one.
     */
    private fun onData(section: GallerySectionInfo) {
        scheduleSectionJob(section)
    }

    /**
     * Records an impression once per page. It proceeds only when the active banner, small or big
     * depending on isSmall, reports isShownCurrentPage as false; a value of true or a missing
     * banner state returns early. The id and element are read from the same banner variant as that
     * check.
     */
    private fun onPageShown(section: GallerySectionInfo) {
        val state = currentValue.sections[section] as? BannerSectionState ?: return
        val isShownCurrentPage = if (state.isSmall) {
            state.smallBannerState.value?.isShownCurrentPage
        } else {
            state.bigBannerState.value?.isShownCurrentPage
        }
        if (isShownCurrentPage != false) return

        sendAction(ShownElement(section))
        val slug = section.slug
        val (onboardingId, element) = if (state.isSmall) {
            val bannerState = state.smallBannerState.value
            bannerState?.onboardingId to bannerState?.currentElement
        } else {
            val bannerState = state.bigBannerState.value
            bannerState?.onboardingId to bannerState?.currentElement
        }
        bannerLogger.debug("Зафиксировать показ баннера onboardingId:$onboardingId $element")

        // Both values must be present. ShownElement has already been sent even when these checks
        // return.
        if (onboardingId == null) {
            bannerLogger.debug("Отсутствует onboardingId")
            return
        }
        if (element == null) {
            bannerLogger.debug("Отсутствует element")
            return
        }

        onboardingConfigController.handleOnboardingShownAction(onboardingId, element.source, slug)
    }

    /**
     * Restarts auto-scroll only once scrolling has settled. An OnScroll that arrives while
     * scrollInProgress is true leaves the current job running.
     */
    private fun onScroll(section: GallerySectionInfo) {
        val state = currentValue.sections[section] as? BannerSectionState ?: return
        val smallBannerState = state.smallBannerState.value ?: return
        if (!smallBannerState.scrollInProgress) {
            job?.cancel()
            scheduleSectionJob(section)
        }
    }

    fun deleteSection(section: GallerySectionInfo) {
        bannerLogger.debug("deleteSection $section")
        dispatcher.handle(DeleteSection(section))
    }

    fun sendAction(action: BannerSectionAction) {
        store.handle(action)
    }

    /**
     * Does nothing when the section has no BannerSectionState. The coroutine runs on the main
     * dispatcher and receives this controller plus the state taken here. The previous value of job
     * is overwritten, not cancelled.
     */
    fun scheduleSectionJob(section: GallerySectionInfo) {
        val state = currentValue.sections[section] as? BannerSectionState ?: return
        job = scope.launch(Dispatchers.Main) {
            BannerAutoScroll(state, this@BannerSectionController, section).autoScroll()
        }
    }

    /**
     * Launches bannerSectionLoader on scope. With force false, the loader skips a section whose
     * items are no longer Pending.
     */
    fun loadSection(section: GallerySectionInfo, bannerType: ItemType, force: Boolean = false) {
        bannerLogger.debug("loadSection $section")
        scope.launch {
            bannerSectionLoader(
                controller = this@BannerSectionController,
                section = section,
                force = force,
                bannerType = bannerType
            )
        }
    }

    /**
     * Same effect as sendAction: the action goes directly to the store.
     */
    fun obtainEvent(action: BannerSectionAction) {
        store.handle(action)
    }

    /**
     * The click is ignored unless the section has a pageObjectUrl, a small-banner state and a
     * current element. After the onboarding controller handles the element's action config,
     * OnClose is sent, and onClose then removes the section if no elements remain.
     */
    fun onActionClick(section: GallerySectionInfo, context: Context) {
        val state = currentValue.sections[section] as? BannerSectionState ?: return
        val pageObjectUrl = section.pageObjectUrl ?: return
        val smallBannerState: BannerSmallState = state.smallBannerState.value ?: return
        val element = smallBannerState.currentElement ?: return

        onboardingConfigController.handleOnboardingAction(
            onboardingId = smallBannerState.onboardingId,
            element = element.source,
            actionConfig = element.actionConfig,
            slug = pageObjectUrl,
            context = context,
            openOnboardingDialogAdapter = openOnboardingDialogAdapter,
        )

        sendAction(OnClose(section))
    }

    /**
     * Mirrors onActionClick, but reports only the element id as closed and logs when there is no
     * current element.
     */
    fun onCloseClick(section: GallerySectionInfo) {
        val state = currentValue.sections[section] as? BannerSectionState ?: return
        val pageObjectUrl = section.pageObjectUrl ?: return
        val smallBannerState: BannerSmallState = state.smallBannerState.value ?: return
        val element = smallBannerState.currentElement ?: run {
            bannerLogger.debug("Отсутствует element")
            return
        }

        onboardingConfigController.handleOnboardingCloseAction(
            onboardingId = smallBannerState.onboardingId,
            elementId = element.source.id,
            slug = pageObjectUrl,
        )

        sendAction(OnClose(section))
    }

    /**
     * Returns true for centre, enter, left and right whatever the event type, so these keys are
     * consumed on both key down and key up; other keys return false. Actions fire only on KeyDown.
     * While a scroll is in progress, the four keys are swallowed without effect.
     */
    fun onKeyEvent(section: GallerySectionInfo, keyEvent: KeyEvent, context: Context): Boolean {
        val state = currentValue.sections[section] as? BannerSectionState ?: return false
        val smallBannerState = state.smallBannerState.value ?: return false

        val keyCode = keyEvent.nativeKeyEvent.keyCode
        when (keyCode) {
            NativeKeyEvent.KEYCODE_DPAD_CENTER, NativeKeyEvent.KEYCODE_ENTER -> {
                if (smallBannerState.scrollInProgress) return true
                if (keyEvent.type == KeyEventType.KeyDown) {
                    onActionClick(section, context)
                }
            }

            NativeKeyEvent.KEYCODE_DPAD_LEFT -> {
                if (smallBannerState.scrollInProgress) return true
                if (keyEvent.type == KeyEventType.KeyDown) {
                    // Cancelling and relaunching auto-scroll makes it start over from this manual
                    // navigation.
                    job?.cancel()
                    scheduleSectionJob(section)

                    // For example, pageIndex 2 with leftScrollAvailable selects page 1. When there
                    // is no page to the left and the close button is focused, focus moves to the
                    // action button instead.
                    val currentIndex = smallBannerState.pageIndex
                    if (smallBannerState.leftScrollAvailable) {
                        sendAction(SelectPage(currentIndex - 1, section))
                    } else if (smallBannerState.fucusedElement == FucusedElement.CLOSE_BUTTON) {
                        sendAction(FocusElement(FucusedElement.ACTION_BUTTON, section))
                    }
                }
            }

            NativeKeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (smallBannerState.scrollInProgress) return true
                if (keyEvent.type == KeyEventType.KeyDown) {
                    job?.cancel()
                    scheduleSectionJob(section)

                    // Uses nextPageIndex from the state rather than pageIndex plus one. When there
                    // is no page to the right, focus moves from the action button to the close
                    // button.
                    if (smallBannerState.rightScrollAvailable) {
                        sendAction(SelectPage(smallBannerState.nextPageIndex, section))
                    } else if (smallBannerState.fucusedElement == FucusedElement.ACTION_BUTTON) {
                        sendAction(FocusElement(FucusedElement.CLOSE_BUTTON, section))
                    }
                }
            }

            else -> {}
        }

        return keyCode == NativeKeyEvent.KEYCODE_DPAD_CENTER ||
                keyCode == NativeKeyEvent.KEYCODE_ENTER ||
                keyCode == NativeKeyEvent.KEYCODE_DPAD_RIGHT ||
                keyCode == NativeKeyEvent.KEYCODE_DPAD_LEFT
    }

    /**
     * Passes both isFocused and hasFocus, so the store can tell the section node itself being
     * focused from one of its children holding focus.
     */
    fun updateFocusSection(section: GallerySectionInfo, focusState: FocusState) {
        sendAction(UpdateSectionFocus(focusState.isFocused, focusState.hasFocus, section))
    }

    fun updateSectionItem(
        gallerySectionInfo: GallerySectionInfo,
        sectionItemsState: States<ShowcaseItem<OnboardingConfig>>,
    ) {
        // When the loaded item has an empty element list, the section is deleted and
        // UpdateSectionItem is still dispatched afterwards. A state that is not loaded yields null
        // and skips the deletion.
        if (sectionItemsState.getOrNull()?.item?.elements?.isEmpty() == true) {
            deleteSection(gallerySectionInfo)
        }

        dispatcher.handle(UpdateSectionItem(sectionItemsState, gallerySectionInfo))
    }

    companion object {
        /**
         * Item types whose sections can receive socket-delivered configs in
         * handleCentrifugoBannerConfigs.
         */
        val bannerSectionTypes = setOf(ItemType.BANNER_COMMUNICATION, ItemType.BANNER_COMMUNICATION_SMALL)
    }
}

/**
 * Loads a banner section unless it already left Pending (a forced load always runs). The config
 * matching the section's place among the shown sections of its type is shown; no config, an error
 * or an empty list removes the section.
 */
private fun bannerSectionLoader(
    controller: BannerSectionController,
    section: GallerySectionInfo,
    force: Boolean,
    bannerType: ItemType,
) {
    val state = controller.currentValue.sections[section] as? BannerSectionState
    // When the section has no state, the value is null, which is not Pending, so a non-forced load
    // returns as well.
    if (!force && state?.sectionItemsState?.value !is Pending) return
    controller.feedProvider.loadSectionData(force, section) { result ->
        val configs = (result.getOrNull() as? BannerCommunicationSection)?.list
        val error = result.exceptionOrNull()
        if (configs != null && error == null) {
            if (configs.isEmpty()) {
                bannerLogger.debug("bannersConfigs.isEmpty $section")
                controller.deleteSection(section)
            } else {
                // The config index is the section's position among displayed sections of the same
                // type. With displayed sections A and B of bannerType, B takes configs[1]. If
                // configs has one entry, or the section is not displayed (indexOf gives -1),
                // getOrNull returns null and the section is deleted.
                val sameTypeInfos = controller.currentValue.displaySections
                    .map { it.sectionInfo }
                    .filter { it.type == bannerType }
                val config = configs.getOrNull(sameTypeInfos.indexOf(section))
                if (config != null) {
                    controller.sendAction(Data(config, section))
                } else {
                    controller.deleteSection(section)
                }
            }
        } else {
            bannerLogger.debug("error:$error $section")
            // The metric is sent only for an actual error that counts as a graceful-degradation
            // candidate. A missing config with no error just deletes the section.
            if (error != null && error.isGracefulDegradationCandidate()) {
                controller.businessMetricsFeature.sendBusinessMetrics(
                    GracefulDegradationWarningBusinessMetricsParams.buildMessage(
                        error,
                        "Ошибка загрузки полки " + section.title
                    )
                )
            }
            controller.deleteSection(section)
        }
    }
}
