package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl

import android.app.Application
import androidx.annotation.OptIn
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.renritec.adsdk.api.ui.model.PlayingAdInfo
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdBreakIndex
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdGroupIndex
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.common.di.Di
import ru.renritec.adsdk.sdk.internal.common.event.control.ControlEvent
import ru.renritec.adsdk.sdk.internal.common.event.control.SkipPendingAdsEvent
import ru.renritec.adsdk.sdk.internal.common.event.ui.input.MrcUiEvent
import ru.renritec.adsdk.sdk.internal.common.event.ui.input.PlayerViewCollapsedEvent
import ru.renritec.adsdk.sdk.internal.common.event.ui.input.PlayerViewExpandedEvent
import ru.renritec.adsdk.sdk.internal.common.event.ui.input.UiInputEvent
import ru.renritec.adsdk.sdk.internal.common.event.ui.input.UserAdClickEvent
import ru.renritec.adsdk.sdk.internal.common.event.ui.input.UserSkipClickEvent
import ru.renritec.adsdk.sdk.internal.common.event.ui.output.AdStateEvent
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBusTx
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.action.FsmAction
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.context.BaseContextDTO
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.adevent.AdBreakEventTrackerImpl
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.browser.BrowserOpenerImpl
import ru.renritec.adsdk.sdk.internal.common.event.ui.UiEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.event.FsmEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.Media3AdGroupDriver
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.event.AdBreakEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.event.AdEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.event.AdGroupEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.event.AdPositionEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.event.AdStuckEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.internal.AdPositionDataSource
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.internal.AdStateDataSource
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.internal.AdStuckDataSource
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.vast.event.AdGroupVastHolderVastReceivedEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.FsmState
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event.Media3LoadResultEvent
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemAdGroup
import ru.renritec.adsdk.sdk.internal.core.stuff.MediaChooser
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

/**
 * State for playing one ad group. It owns a coroutine scope, the data sources and the Media3
 * driver for this group, and tears all of them down in deactivate. Once deactivated, a later
 * activate only reports AdGroupFinished.
 */
@OptIn(UnstableApi::class)
internal class PlayingAdGroupStateImpl(
    parentLogTag: String,
    application: Application,
    private val videoId: String,
    private val player: Player,
    private val context: BaseContextDTO,
    override val adGroupIndex: AdGroupIndex,
    private val adGroup: AdvertItemAdGroup,
    initialAdPlaybackState: AdPlaybackState,
    updateAdPlaybackState: (AdPlaybackState) -> Unit,
    private val postRollAdStateDataSource: AdStateDataSource?,
    private val transition: (FsmAction) -> Unit,
    uiEventBusTx: EventBusTx<UiEvent> = Di.EventBuses.uiEventBus,
    uiEventBusRx: Flow<UiInputEvent> = Di.EventBuses.uiEventBus.events.let { upstream ->
        object : Flow<UiInputEvent> {
            // Narrows the shared UI bus to UiInputEvent. Every other event type is dropped by
            // SpecialUiEventFlowCollector.
            override suspend fun collect(collector: FlowCollector<UiInputEvent>) {
                upstream.collect(SpecialUiEventFlowCollector(collector))
            }
        }
    },
    controlEventBusRx: Flow<ControlEvent> = Di.EventBuses.controlEventBus.events.let { upstream ->
        object : Flow<ControlEvent> {
            // Same narrowing for the control bus: only ControlEvent values reach this state.
            override suspend fun collect(collector: FlowCollector<ControlEvent>) {
                upstream.collect(SpecialControlEventFlowCollector(collector))
            }
        }
    },
    playerEventsListenDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    uiEventsListenDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    controlEventsListenDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    mediaFileChooser: MediaChooser = Di.Stuff.mediaChooser
) : FsmState.PlayingAdGroupState {
    private val uiEventBus = uiEventBusTx
    private val uiEvents = uiEventBusRx
    private val controlEvents = controlEventBusRx
    private val playerEventsDispatcher = playerEventsListenDispatcher
    private val uiEventsDispatcher = uiEventsListenDispatcher
    private val controlEventsDispatcher = controlEventsListenDispatcher
    private val logTag = "$parentLogTag(P[$adGroupIndex])"
    // SupervisorJob keeps one failing listener from cancelling the others. deactivate cancels only
    // the children, never the scope's own job.
    private val scope = CoroutineScope(SupervisorJob())
    // Created on first use. deactivate and every ad break end call value, so it exists by then at
    // the latest.
    private val browserOpener = lazy {
        BrowserOpenerImpl(application, player)
    }
    private val adGroupDriver = Media3AdGroupDriver(
        logTag,
        initialAdPlaybackState,
        adGroupIndex.value,
        adGroup,
        updateAdPlaybackState
    )
    private val positionDataSource = AdPositionDataSource(
        logTag,
        player,
        context.localEventBus,
        Ms(250)
    )
    // A postroll data source passed in is reused: activate does not launch it and skips starting
    // the first break. deactivate still kills it.
    private val stateDataSource: AdStateDataSource =
        postRollAdStateDataSource ?: AdStateDataSource(
            logTag,
            player,
            context.localEventBus,
        )
    private val stuckDataSource = AdStuckDataSource(
        logTag,
        player,
        context.localEventBus,
    )
    private val adBreakEventTracker = AdBreakEventTrackerImpl(
        parentLogTag = logTag,
        analyticsHolder = context.adGroupAnalyticsHolder,
        player = player,
        application = application,
        eventTracker = Di.Repository.adEventRepository,
        errorTracker = Di.Repository.adErrorRepository,
    )

    // One slot per ad break, in order. null means no VAST yet. Slots are filled from
    // adGroupVastHolder in activate and on AdGroupVastHolderVastReceivedEvent.
    private val vasts = arrayOfNulls<Vast>(adGroup.adBreaksOrdered.size)

    // индекс рекламного блока, который сейчас проигрывается
    private var currentAdBreakIndex = 0

    private val mediaChooser: MediaChooser = mediaFileChooser

    // Publishes the current break's info to the UI. Without a CTA url there is no CTA at all. A
    // missing CTA text or title falls back to a fixed label.
    private fun emitAdInfo(data: Vast.VastData) {
        val adBreakIdx = AdBreakIndex(currentAdBreakIndex).value
        val ctaInfo = data.ctaUrl?.let { url ->
            PlayingAdInfo.CtaInfo(text = data.ctaText ?: "Перейти", url = url)
        }
        val vastAdvertiserInfo = data.advertiserInfo
        val advertiserInfo = vastAdvertiserInfo?.let {
            PlayingAdInfo.AdvertiserInfo(generalInfo = it.generalInfo, erid = it.erid)
        }
        val playingAdInfo = PlayingAdInfo(
            videoId = videoId,
            adGroupIndex = adGroupIndex.value,
            adIndexInGroup = adBreakIdx,
            adGroupSize = adGroup.adBreaksOrdered.size,
            title = data.title ?: "Реклама",
            ctaInfo = ctaInfo,
            vastDurationMs = data.duration.value,
            skipOffsetMs = data.skipOffset?.value,
            advertiserInfo = advertiserInfo
        )
        uiEventBus.emit(AdStateEvent(playingAdInfo))
    }

    // Set to false only by deactivate. It makes teardown run once and blocks reactivation.
    private var active = true

    init {
        // Registration happens on construction, before activate is ever called.
        context.attachCurrentState(logTag)
    }

    // Starts listeners and data sources, then launches the first ready break. Called after
    // deactivate, it only reports the group as finished.
    override fun activate() {
        if (!active) {
            // сообщаем остальным, что мы уже завершились
            val adGroupFinishedAction = FsmAction.AdGroupFinished(
                adGroupIndex = adGroupIndex.value
            )
            transition(adGroupFinishedAction)
            return
        }

        // Takes VASTs that arrived before activation. The holder must have at least
        // adBreaksOrdered.size entries, or copyInto throws IndexOutOfBoundsException.
        context.adGroupVastHolder.vasts.copyInto(vasts, 0, 0, adGroup.adBreaksOrdered.size)

        // Listeners are started before the first break is launched below. With the default
        // Main.immediate dispatchers, a call on the main thread starts collecting at once.
        scope.launch(playerEventsDispatcher) { listenPlayerEvents() }
        scope.launch(uiEventsDispatcher) { listenUiEvents() }
        scope.launch(controlEventsDispatcher) { listenControlEvents() }

        if (postRollAdStateDataSource == null) {
            stateDataSource.launch()
        }
        context.unFreeze()

        // запускаем первый блок
        if (postRollAdStateDataSource == null) {
            // Launches the first break whose VAST is already VastData. Error and missing slots are
            // passed over. If none is ready, nothing is launched and currentAdBreakIndex stays 0.
            for ((index, vast) in vasts.withIndex()) {
                if (vast !is Vast.VastData) continue
                currentAdBreakIndex = index
                val mediaFileUrl = mediaChooser.chooseMediaFileUrl(vast.mediaFiles)
                // Only the driver is told here. UI info and tracking are started in
                // onLocalEventReceived.
                adGroupDriver.launchAdGroupNow(AdBreakIndex(index), mediaFileUrl)
                break
            }
        }
    }

    // Runs at most once. Listener children are cancelled before the sources are killed, so later
    // events are not handled during teardown.
    override fun deactivate() {
        if (!active) return
        uiEventBus.emit(AdStateEvent(null))
        active = false
        scope.coroutineContext.cancelChildren()
        stateDataSource.kill()
        stuckDataSource.stop()
        positionDataSource.kill()
        adGroupDriver.killAdGroupNow()
        adBreakEventTracker.stopTracking(4)
        browserOpener.value.resetState()
        context.kill()
    }

    private suspend fun listenControlEvents() {
        controlEvents.collect { event: ControlEvent ->
            onControlEventReceived(event)
        }
    }

    private suspend fun listenPlayerEvents() {
        ActivateEventFlow(context.localEventBus.events)
            .collect { event: FsmEvent -> onLocalEventReceived(event) }
    }

    private suspend fun listenUiEvents() {
        uiEvents.collect { event: UiInputEvent ->
            onUiEventReceived(event)
        }
    }

    // Kills the whole group, not just the current break.
    private fun onControlEventReceived(event: ControlEvent) {
        when (event) {
            is SkipPendingAdsEvent -> {
                adBreakEventTracker.stopTracking(1)
                adGroupDriver.killAdGroupNow()
            }
        }
    }

    private fun onUiEventReceived(event: UiInputEvent) {
        when (event) {
            is UserSkipClickEvent -> {
                // Skips only the current break.
                adBreakEventTracker.stopTracking(1)
                adGroupDriver.skipAdBreakNow(AdBreakIndex(currentAdBreakIndex))
            }

            is UserAdClickEvent -> {
                // A click without VastData or without a CTA url for the current break is neither
                // tracked nor opened.
                val ctaUrl = (vasts[currentAdBreakIndex] as? Vast.VastData)?.ctaUrl
                if (ctaUrl != null) {
                    adBreakEventTracker.onAdClicked()
                    browserOpener.value.openBrowser(ctaUrl, event.activity)
                }
            }

            is PlayerViewExpandedEvent -> adBreakEventTracker.onPlayerExpanded()

            is PlayerViewCollapsedEvent -> adBreakEventTracker.onPlayerCollapsed()

            is MrcUiEvent -> adBreakEventTracker.onMrcEvent(event.mrcEvent)

            else -> Unit
        }
    }

    // Handles VAST arrival and player-driven break, group, position and stuck events for this
    // group.
    private fun onLocalEventReceived(event: FsmEvent) {
        when (event) {
            is AdGroupVastHolderVastReceivedEvent -> {
                // Stored whatever the current index, so a later break finds its VAST when it
                // starts.
                vasts[event.adBreakIndex.value] = event.vast
                // VAST пришёл для текущего блока - сразу вставляем его либо пропускаем
                if (currentAdBreakIndex == event.adBreakIndex.value) {
                    val vast = event.vast
                    if (vast is Vast.VastData) {
                        emitAdInfo(vast)
                        adBreakEventTracker.startTracking(
                            event.adBreakIndex,
                            vast.trackingEvents,
                            vast.errorUrls
                        )
                        positionDataSource.start()
                        val mediaFileUrl = mediaChooser.chooseMediaFileUrl(vast.mediaFiles)
                        adGroupDriver.insertAdBreakNow(event.adBreakIndex, mediaFileUrl)
                        return
                    }
                    // Any non-VastData result for the current break skips it.
                    resetPlayback()
                    adGroupDriver.skipAdBreakNow(event.adBreakIndex)
                }
            }

            is AdEvent -> when (event) {
                is AdBreakEvent -> {
                    when (event.action) {
                        0 -> {
                            // Break start. A VastError skips the break, VastData starts playback,
                            // and a missing VAST waits. In both the data and waiting paths the
                            // stuck timer is armed with this break's adTimeout. The stuck check
                            // ends the wait via AdStuckEvent.
                            currentAdBreakIndex = event.adBreakIndex.value
                            val vast = vasts[currentAdBreakIndex]
                            if (vast is Vast.VastError) {
                                resetPlayback()
                                adGroupDriver.skipAdBreakNow(event.adBreakIndex)
                                return
                            }
                            if (vast is Vast.VastData) {
                                stuckDataSource.start(adGroup.adBreaksOrdered[currentAdBreakIndex].adTimeout.value)
                                emitAdInfo(vast)
                                adBreakEventTracker.startTracking(
                                    event.adBreakIndex,
                                    vast.trackingEvents,
                                    vast.errorUrls
                                )
                                positionDataSource.start()
                                val mediaFileUrl = mediaChooser.chooseMediaFileUrl(vast.mediaFiles)
                                adGroupDriver.insertAdBreakNow(event.adBreakIndex, mediaFileUrl)
                                return
                            }
                            // VAST ещё не получен - ждём его
                            stuckDataSource.start(adGroup.adBreaksOrdered[currentAdBreakIndex].adTimeout.value)
                            uiEventBus.emit(AdStateEvent(null))
                        }

                        1 -> {
                            // Interrupted and normal endings report different codes to the
                            // tracker. Both then mark the break played and reset per-break state.
                            if (event.isInterrupted) {
                                adBreakEventTracker.stopTracking(4)
                            } else {
                                adBreakEventTracker.stopTracking(0)
                            }
                            adGroupDriver.adBreakPlayed(event.adBreakIndex)
                            browserOpener.value.resetState()
                            resetPlayback()
                        }
                    }
                }

                is AdGroupEvent -> {
                    // Only action 1 ends the group. The UI is cleared before the FSM transition.
                    if (event.action == 1) {
                        uiEventBus.emit(AdStateEvent(null))
                        transition(FsmAction.AdGroupFinished(adGroupIndex = adGroupIndex.value))
                    }
                }

                is AdPositionEvent -> {
                    adGroupDriver.rememberAdPosition(event.position)
                    adBreakEventTracker.onAdPositionChanged(event.position, event.duration)
                }

                is AdStuckEvent -> {
                    // The stuck break is skipped by currentAdBreakIndex, not by an index carried
                    // in the event.
                    adBreakEventTracker.stopTracking(3)
                    resetPlayback()
                    adGroupDriver.skipAdBreakNow(AdBreakIndex(currentAdBreakIndex))
                }

                else -> Unit
            }

            else -> Unit
        }
    }

    // Stops per-break sources and clears the UI. It is called on every path that ends or skips a
    // break.
    private fun resetPlayback() {
        stuckDataSource.stop()
        positionDataSource.stop()
        uiEventBus.emit(AdStateEvent(null))
    }

    override fun onMedia3LoadResultEventReceived(event: Media3LoadResultEvent) {
        // Result 0 and any value other than 1 are ignored. Result 1 reports a load error for
        // event.adBreakIndex.
        when (event.result) {
            0 -> Unit
            1 -> {
                adBreakEventTracker.stopTracking(2)
                resetPlayback()
                adGroupDriver.adBreakLoadError(event.adBreakIndex)
            }
        }
    }

    override fun toString(): String {
        return "(PlayingAdGroupState[$adGroupIndex])"
    }
}
