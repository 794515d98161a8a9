/*
 * Drives one ad group through loading as a state of the ad engine's state machine. Construction
 * builds a context that bundles a local event bus, a sequential VAST loader, a VAST holder and an
 * analytics holder, and attaches it to this state. activate collects bus events and unfreezes the
 * context, and deactivate stops collecting and freezes it again. The first received VAST with data
 * hands the context to the next state through transition. Otherwise a failure transition is sent,
 * and for a pre-roll the player's first ad group is also marked skipped.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl

import androidx.annotation.OptIn
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdGroupIndex
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.PlayerAdGroupIndex
import ru.renritec.adsdk.sdk.internal.common.di.Di
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBus
import ru.renritec.adsdk.sdk.internal.common.util.asMs
import ru.renritec.adsdk.sdk.internal.common.util.debugPrint
import ru.renritec.adsdk.sdk.internal.common.util.hardResetGroup
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.action.FsmAction
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.context.BaseContextDTO
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.analytics.AdGroupAnalyticsHolder
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.analytics.BreadcrumbsAnalyticsSender
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.event.FsmEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.AdGroupVastSequentialLoader
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.event.AdGroupVastLoaderCompletedEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.event.AdGroupVastLoaderVastReceivedEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.vast.AdGroupVastHolder
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.vast.event.AdGroupVastHolderVastReceivedEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.FsmState
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemAdGroup
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

@OptIn(UnstableApi::class)
internal class LoadingAdGroupStateImpl(
    parentLogTag: String,
    private val player: Player,
    override val adGroupIndex: AdGroupIndex,
    /**
     * время положения рекламной группы в видео в мс
     */
    private val detectPosition: Long,
    private val adGroup: AdvertItemAdGroup,
    private val transition: (action: FsmAction) -> Unit,
    videoAdPlaybackState: AdPlaybackState,
    private val updateAdPlaybackState: (AdPlaybackState) -> Unit,
) : FsmState.LoadingAdGroupState {

    /**
     * Built from the parent tag and the group index, so log lines show which group's loading state
     * they come from.
     */
    private val logTag: String = "$parentLogTag(L[$adGroupIndex])"

    /**
     * Event handling runs on the main dispatcher, where the player is read and transitions are
     * sent.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    /**
     * This state owns the context until it is handed to the next state, after which it is null. A
     * null context makes activate fail at once and makes deactivate skip freezing.
     */
    private var context: BaseContextDTO? = null

    /**
     * Property initializers run in declaration order, so the context is created before the
     * pre-roll reset of adPlaybackState below.
     */
    init {
        context =
            createContext().also {
                it.attachCurrentState(logTag)
            }
    }

    /**
     * For a pre-roll, player ad group 0 is reset to one slot per ordered ad break and published at
     * construction. For example, 3 breaks give a group of size 3.
     */
    private var adPlaybackState: AdPlaybackState = if (adGroup.isPreRoll) {
        videoAdPlaybackState
            .hardResetGroup(
                adGroupIndex = PlayerAdGroupIndex(0).value,
                adGroupSize = adGroup.adBreaksOrdered.size,
            )
            .also {
                it.debugPrint()
                updateAdPlaybackState(it)
            }
    } else {
        videoAdPlaybackState
    }

    private fun createContext(): BaseContextDTO {
        // One bus is shared by the loader, the VAST holder and the analytics holder. The holder
        // and the analytics holder take their input streams from it, and this state collects
        // FsmEvent from it.
        val eventBus = EventBus(Dispatchers.Main.immediate, extraBufferCapacity = 10)
        return BaseContextDTO(
            adGroupIndex.value,
            eventBus,
            AdGroupVastSequentialLoader(adGroup, eventBus, Dispatchers.Default),
            AdGroupVastHolder(
                adGroupIndex,
                adGroup.adBreaksOrdered.size,
                eventBus.getRxApi<AdGroupVastLoaderVastReceivedEvent>(),
                eventBus,
                Dispatchers.Main.immediate,
            ),
            AdGroupAnalyticsHolder(
                adGroup.adBreaksOrdered,
                eventBus.getRxApi<FsmEvent>(),
                BreadcrumbsAnalyticsSender(Di.Repository.settingsRepository.breadcrumbEventSender),
                Dispatchers.Main.immediate,
            ),
        )
    }

    override fun activate() {
        val currentContext = context
        if (currentContext == null) {
            failLoad()
            return
        }

        // A loader that has already finished cannot deliver a VAST, so reactivating it goes
        // straight to failure.
        if (currentContext.adGroupVastLoader.isFinished) {
            failLoad()
            return
        }

        // The collector is launched before unFreeze, so it is already subscribed when the context
        // resumes.
        scope.launch {
            currentContext.localEventBus.getRxApi<FsmEvent>().collect { event ->
                onAdGroupVastLoaderEventReceived(event)
            }
        }

        currentContext.unFreeze()
    }

    override fun deactivate() {
        // Only the collector's coroutine is cancelled. The scope itself stays usable, so a later
        // activate can launch a new collector.
        scope.coroutineContext.cancelChildren()

        context?.freeze()
    }

    private fun onAdGroupVastLoaderEventReceived(event: FsmEvent) {
        when (event) {
            is AdGroupVastHolderVastReceivedEvent -> {
                // Received VAST values that are not Vast.VastData are ignored, and loading
                // continues.
                if (event.vast !is Vast.VastData) return

                // Stops collecting, so no further events from this context reach this state once
                // it is handed off.
                scope.coroutineContext.cancelChildren()

                val currentContext = context
                if (currentContext == null) {
                    failLoad()
                    return
                }
                // контекст передаётся следующему состоянию
                context = null

                val contentPosition = player.contentPosition
                when (adGroup.type) {
                    0 -> transition(FsmAction.AwaitAdGroup(currentContext, 0L))
                    1 -> {
                        // The delay is the time from the current content position to the group
                        // start. For example, start 30000 ms at position 25000 ms gives 5000 ms. A
                        // negative value means the start has already passed.
                        val delay = adGroup.start.value - contentPosition
                        if (delay < 0L) {
                            // The context is taken back so that this state still owns it and
                            // deactivate can freeze it.
                            context = currentContext
                            failLoad()
                            return
                        }
                        transition(FsmAction.AwaitAdGroup(currentContext, delay))
                    }
                    2 -> {
                        // While the content has not yet reached detectPosition, the context is
                        // kept and the post-roll waiting window is exited instead of awaiting.
                        if (contentPosition < detectPosition) {
                            context = currentContext
                            transition(FsmAction.ExitPostRollWaitingWindow)
                            return
                        }
                        transition(FsmAction.AwaitPostRoll(currentContext, detectPosition))
                    }
                }
            }
            is AdGroupVastLoaderCompletedEvent -> failLoad()
        }
    }

    private fun failLoad() {
        // если не удалось загрузить preRoll, то пропустим рекламное окно
        if (adGroup.isPreRoll) {
            // Group 0 is the pre-roll group reset at construction. Skipping it keeps the player
            // from waiting on ads that will never arrive.
            adPlaybackState = adPlaybackState.withSkippedAdGroup(0)
                .also {
                    it.debugPrint()
                    updateAdPlaybackState.invoke(it)
                }
        }

        transition(
            FsmAction.FailLoadAdGroup(
                adGroupIndex.value,
            )
        )
    }

    override fun toString(): String {
        // Tag used when this state is printed, for example in transition logs.
        return "(LoadingAdGroupState[$adGroupIndex])"
    }
}
