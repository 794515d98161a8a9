/*
 * FSM state that waits before an ad group plays. It runs a will-start countdown from awaitMs and,
 * when the countdown completes, moves the FSM to playing with the held context. This state owns
 * the context until it hands it over exactly once. After that, completion or activation reports
 * FailLoadAdGroup for this group's index. activate unfreezes the context and starts the countdown,
 * and deactivate freezes the context and stops the countdown.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl

import androidx.media3.common.Player

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdGroupIndex
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBusTx
import ru.renritec.adsdk.sdk.internal.common.event.ui.UiEvent
import ru.renritec.adsdk.sdk.internal.common.util.asMs
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.action.FsmAction
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.context.BaseContextDTO
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.adwillstart.AdWillStartNotificationManager
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.FsmState

/**
 * @param awaitMs уведомить о предварительном воспроизведении
 * @param adGroupIndex идентификатор сегмента баннера
 * @param uiEventBusTx шина событий для интеграции
 * @param transition коллбек на переходы
 */
internal class AwaitAdGroupStateImpl(
    player: Player,
    parentLogTag: String,
    awaitMs: Long,
    baseContextDTO: BaseContextDTO,
    override val adGroupIndex: AdGroupIndex,
    uiEventBusTx: EventBusTx<UiEvent>,
    private val transition: (action: FsmAction) -> Unit,
) : FsmState.AwaitingAdGroupState {

    private val willStartManager: AdWillStartNotificationManager
    private var contextDTO: BaseContextDTO?

    init {
        // The combined tag is passed to both the manager and the context, so their logs name this
        // group.
        val logTag = "$parentLogTag(W[$adGroupIndex])"
        // When the countdown completes, it calls goPlayingState.
        willStartManager = AdWillStartNotificationManager(
            player = player,
            parentLogTag = logTag,
            uiEventBusTx = uiEventBusTx,
            initialLeftMs = awaitMs.asMs(),
            onCompleted = ::goPlayingState,
        )
        baseContextDTO.attachCurrentState(logTag)
        // Held as nullable so that it can be handed to the playing state only once.
        contextDTO = baseContextDTO
    }

    /**
     * Stops the countdown before leaving this state.
     */
    private fun goPlayingState() = willStartManager.deactivate().run {
        contextDTO?.run {
            // Cleared before the transition, so a repeated completion falls through to
            // FailLoadAdGroup instead of reusing the context.
            contextDTO = null
            transition(FsmAction.PlayAdGroup(this))
        } ?: transition(FsmAction.FailLoadAdGroup(adGroupIndex.value))
    }

    override fun activate() = willStartManager.run { leftMs; contextDTO.toString() }.run {
        // While the context is still held, it is unfrozen before the countdown restarts. Once it
        // has been handed over, activating reports a load failure.
        contextDTO?.run { unFreeze(); willStartManager.activate() } ?: transition(FsmAction.FailLoadAdGroup(adGroupIndex.value))
    }

    override fun deactivate() {
        // Frozen but kept, so a later activate can unfreeze it and resume.
        contextDTO?.freeze()
        willStartManager.deactivate()
    }

    override fun toString() = "(AwaitAdGroupState[$adGroupIndex])"

}
