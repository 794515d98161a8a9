/*
 * Holds a post-roll ad group until it can play, then either hands its context and ad state source
 * to playback or skips the group. Construction attaches the shared context and hard-resets the
 * group in the playback state. activate() starts collectors for local AdGroupEvents and control
 * events, unfreezes the context, launches an AdStateDataSource and starts the post-roll ticker;
 * deactivate() stops all of these again. Every path that gives the group up first marks it
 * force-skipped, derived from initialAdPlaybackState, and then calls transition with an FsmAction.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl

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
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import valvovia.PostRollWindowTicker
import ru.renritec.adsdk.sdk.internal.common.di.Di
import ru.renritec.adsdk.sdk.internal.common.event.control.ControlEvent
import ru.renritec.adsdk.sdk.internal.common.event.control.SkipPendingAdsEvent
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdGroupIndex
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBusTx
import ru.renritec.adsdk.sdk.internal.common.event.ui.UiEvent
import ru.renritec.adsdk.sdk.internal.common.util.convertToPlayerIndex
import ru.renritec.adsdk.sdk.internal.common.util.forceSkipAdGroup
import ru.renritec.adsdk.sdk.internal.common.util.hardResetGroup
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.action.FsmAction
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.context.BaseContextDTO
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.event.AdGroupEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.internal.AdStateDataSource
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.FsmState
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemAdGroup

/**
 * Lives between the activate() and deactivate() calls made by the state machine; it leaves only
 * through transition, and ownership of the context and data source moves with a PlayAdGroup
 * action.
 */
@OptIn(UnstableApi::class)
internal class AwaitPostRollStateImpl(
    parentLogTag: String,
    internal val detectPosition: Long,
    internal val player: Player,
    baseContextDTO: BaseContextDTO,
    adGroup: AdvertItemAdGroup,
    override val adGroupIndex: AdGroupIndex,
    private val initialAdPlaybackState: AdPlaybackState,
    private val updateAdPlaybackState: (AdPlaybackState) -> Unit,
    private val uiEventBusTx: EventBusTx<UiEvent>,
    private val controlEventBusRx: Flow<ControlEvent> = Di.EventBuses.controlEventBus.events
        .filterIsInstance<ControlEvent>(),
    private val playerEventsListenDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    private val controlEventsListenDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    private val transition: (FsmAction) -> Unit,
) : FsmState.AwaitingPostRollAdGroupState {

    private val logTag = "$parentLogTag(WP[$adGroupIndex])"

    /**
     * SupervisorJob keeps a failure in one collector from cancelling the other.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob())
    /**
     * Index of the group in the player's AdPlaybackState, converted according to the group type;
     * every playback state update here uses it.
     */
    private val playerIndex = adGroupIndex.value.convertToPlayerIndex(adGroup.type)

    /**
     * Nullable so that a hand-off can clear it, after which deactivate() no longer freezes a
     * context that now belongs to the playback state.
     */
    private var baseContext: BaseContextDTO?
    private var adStateDataSource: AdStateDataSource? = null
    private val postRollTicker = PostRollWindowTicker(this)

    /**
     * Read on every control event; null counts as unlimited time, so a skip request is ignored
     * until a value is set.
     */
    internal var remainingTime: Ms? = null

    init {
        baseContextDTO.attachCurrentState(logTag)
        baseContext = baseContextDTO
        // The group is reset with one slot per ordered ad break, e.g. three breaks give an ad
        // count of 3.
        updateAdPlaybackState(initialAdPlaybackState.hardResetGroup(playerIndex.value, adGroup.adBreaksOrdered.size))
    }

    override fun activate() {
        val context = baseContext
        if (context == null) {
            failLoadAdGroup()
            return
        }
        scope.launch(playerEventsListenDispatcher) {
            context.localEventBus.events
                .filterIsInstance<AdGroupEvent>()
                .collect { event ->
                    onAdGroupEventReceived(event)
                }
        }
        scope.launch(controlEventsListenDispatcher) {
            // remainingTime is read when each event arrives, not when the collector starts.
            controlEventBusRx.collect { event ->
                onControlEventReceived(event, remainingTime)
            }
        }
        context.unFreeze()
        adStateDataSource = AdStateDataSource(logTag, player, context.localEventBus).apply {
            launch()
        }
        postRollTicker.start()
    }

    override fun deactivate() {
        baseContext?.freeze()
        postRollTicker.stop()
        adStateDataSource?.kill()
        // cancelChildren leaves the SupervisorJob active, so a later activate() can launch new
        // collectors in the same scope.
        scope.coroutineContext.cancelChildren()
    }

    private fun onControlEventReceived(event: ControlEvent, time: Ms?) {
        when (event) {
            is SkipPendingAdsEvent -> {
                // Only give up when at most a second is left
                if ((time?.value ?: Long.MAX_VALUE) <= 1000L) {
                    // Derived from initialAdPlaybackState, so this replaces the hard reset made in
                    // init rather than building on it.
                    updateAdPlaybackState(initialAdPlaybackState.forceSkipAdGroup(playerIndex.value))
                    transition(FsmAction.NothingToLoad)
                }
            }
        }
    }

    private fun onAdGroupEventReceived(event: AdGroupEvent) {
        // Action 0 hands the context and data source over to playback, action 1 gives the group up
        when (event.action) {
            0 -> {
                val context = baseContext
                if (context == null) {
                    failLoadAdGroup()
                    return
                }
                // The field is cleared before the transition so deactivate() skips freeze() on the
                // handed-off context.
                baseContext = null
                val dataSource = adStateDataSource
                if (dataSource == null) {
                    failLoadAdGroup()
                    return
                }
                // Same for the data source: kill() in deactivate() is skipped once playback owns
                // it.
                adStateDataSource = null
                transition(
                    FsmAction.PlayAdGroup(
                        context,
                        dataSource,
                    )
                )
            }
            1 -> {
                failLoadAdGroup()
            }
        }
    }

    /**
     * Skips the group like a failure does, but reports ExitPostRollWaitingWindow instead of
     * FailLoadAdGroup.
     */
    internal fun onExitPostRollWindow() {
        updateAdPlaybackState(initialAdPlaybackState.forceSkipAdGroup(playerIndex.value))
        transition(FsmAction.ExitPostRollWaitingWindow)
    }

    /**
     * Used when the context or data source is missing or the group event reports action 1.
     */
    private fun failLoadAdGroup() {
        updateAdPlaybackState(initialAdPlaybackState.forceSkipAdGroup(playerIndex.value))
        transition(FsmAction.FailLoadAdGroup(adGroupIndex.value))
    }
}
