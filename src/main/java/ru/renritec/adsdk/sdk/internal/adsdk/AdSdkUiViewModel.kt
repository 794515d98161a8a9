/*
 * Bridges the UI layer and the SDK's UI event bus in both directions. UI callbacks, each marked
 * for the main thread, check AdSdk.isEnabled() and post a matching input event to the transmit
 * bus. When the SDK is disabled they drop the call. A coroutine started at construction collects
 * output events from the receive flow and copies them into two StateFlows that UI code observes.
 * By default both directions use the same Di bus, with the receive side filtered to UiOutputEvent
 * instances.
 */
package ru.renritec.adsdk.sdk.internal.adsdk

import android.content.Context
import androidx.annotation.MainThread
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import ru.renritec.adsdk.api.ui.AdSdkUiApi
import ru.renritec.adsdk.api.ui.model.MrcEvent
import ru.renritec.adsdk.api.ui.model.PlayingAdInfo
import ru.renritec.adsdk.sdk.AdSdk
import ru.renritec.adsdk.sdk.internal.common.annotations.AdSdkSingleton
import ru.renritec.adsdk.sdk.internal.common.di.Di
import ru.renritec.adsdk.sdk.internal.common.event.ui.input.MrcUiEvent
import ru.renritec.adsdk.sdk.internal.common.event.ui.input.PlayerViewCollapsedEvent
import ru.renritec.adsdk.sdk.internal.common.event.ui.input.PlayerViewExpandedEvent
import ru.renritec.adsdk.sdk.internal.common.event.ui.input.UiInputEvent
import ru.renritec.adsdk.sdk.internal.common.event.ui.input.UserAdClickEvent
import ru.renritec.adsdk.sdk.internal.common.event.ui.input.UserSkipClickEvent
import ru.renritec.adsdk.sdk.internal.common.event.ui.output.AdStateEvent
import ru.renritec.adsdk.sdk.internal.common.event.ui.output.AdWillStartEvent
import ru.renritec.adsdk.sdk.internal.common.event.ui.output.UiOutputEvent
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBusTx

@AdSdkSingleton
internal class AdSdkUiViewModel(
    private val uiTxEventBus: EventBusTx<@JvmWildcard UiInputEvent> = Di.EventBuses.uiEventBus,
    private val uiRxEventBus: Flow<@JvmWildcard UiOutputEvent> = Di.EventBuses.uiEventBus.events.mapNotNull { event -> event as? UiOutputEvent },
    listenUiEventBusDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
) : AdSdkUiApi {

    // SupervisorJob keeps a failing child from cancelling the whole scope; nothing in this class
    // cancels the scope, so collection lasts as long as the instance.
    private val scope = CoroutineScope(
        context = SupervisorJob() + listenUiEventBusDispatcher,
    )

    // Null until the first AdStateEvent arrives; StateFlow skips a value equal to
    // the current one.
    private val mutablePlayingAdInfo = MutableStateFlow<PlayingAdInfo?>(null)
    private val playingAdInfoState: StateFlow<PlayingAdInfo?> = mutablePlayingAdInfo.asStateFlow()

    override val playingAdInfoFlow: StateFlow<PlayingAdInfo?>
        get() = playingAdInfoState

    // Delay in ms before an ad starts, null until an AdWillStartEvent supplies one.
    private val mutableAdWillStartAfterMs = MutableStateFlow<Long?>(null)
    private val adWillStartAfterMsState: StateFlow<Long?> = mutableAdWillStartAfterMs.asStateFlow()

    override val adWillStartAfterMsFlow: StateFlow<Long?>
        get() = adWillStartAfterMsState

    init {
        // Mirrors UI output events from the bus into the exposed state flows.
        scope.launch {
            // With the default Main.immediate dispatcher, state is updated on the main thread
            // without a re-dispatch when already there; output event types other than the two
            // handled are ignored.
            uiRxEventBus.collect { event ->
                when (event) {
                    is AdStateEvent -> {
                        mutablePlayingAdInfo.value = event.state
                    }
                    is AdWillStartEvent -> {
                        // A null ms stores null, clearing any earlier delay.
                        mutableAdWillStartAfterMs.value = event.ms?.value
                    }
                }
            }
        }
    }

    @MainThread
    override fun onMrcEventReceived(mrcEvent: MrcEvent) {
        // While the SDK is disabled the event is dropped, not deferred; the other callbacks below
        // use the same guard.
        if (!AdSdk.isEnabled()) return
        uiTxEventBus.emit(MrcUiEvent(mrcEvent = mrcEvent))
    }

    @MainThread
    override fun onAdClicked(activity: Context) {
        if (!AdSdk.isEnabled()) return
        // The WeakReference lets the activity be garbage-collected even while the event still
        // holds it.
        uiTxEventBus.emit(UserAdClickEvent(WeakReference(activity)))
    }

    @MainThread
    override fun onAdSkipClicked() {
        if (!AdSdk.isEnabled()) return
        uiTxEventBus.emit(UserSkipClickEvent)
    }

    @MainThread
    override fun onAdViewCollapsed() {
        if (!AdSdk.isEnabled()) return
        uiTxEventBus.emit(PlayerViewCollapsedEvent)
    }

    @MainThread
    override fun onAdViewExpanded() {
        if (!AdSdk.isEnabled()) return
        uiTxEventBus.emit(PlayerViewExpandedEvent)
    }
}
