/*
 * Sends one interaction stat each time playback pauses, using the builder's parameters plus this
 * handler's accumulated parameters. It passes only scope and storage to StatHandler, and every
 * other event just goes through the base processEvent.
 */
package one.premier.features.player.statanalytics.handheld.handlers

import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.handlers.StatHandler
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents
import one.premier.features.player.statanalytics.handheld.getAccumulatedParamsFormatted

class InteractionHeartbeatHandler(
    scope: CoroutineScope,
    parametersStorage: AccumulatedParametersStorage,
    private val stat: Stat,
    private val parametersBuilder: ParametersBuilder,
    private val playerStatSender: PlayerStatSender
) : StatHandler(
    scope, parametersStorage
) {
    /**
     * Set before being read in sendInteractionStat; reading it earlier would throw.
     */
    private var cachedVideoStat by Delegates.notNull<Stat>()
    private var cachedIsLastEvent by Delegates.notNull<Boolean>()

    /**
     * Caches the stat and flag, then sends with isLastEvent "1" or "0". When called from
     * processEvent it always gets false, so "0" is sent.
     */
    suspend fun sendInteractionStat(stat: Stat, isLastEvent: Boolean) {
        cachedVideoStat = stat
        cachedIsLastEvent = isLastEvent

        playerStatSender.send(
            stat = stat,
            data = getParams(
                eventId = cachedVideoStat.name ?: "",
                isLastEvent = if (cachedIsLastEvent) "1" else "0",
                data = parametersBuilder.getParams() + parametersStorage.getAccumulatedParamsFormatted()
            )
        )
    }

    override fun processEvent(event: SourceEvent) {
        super.processEvent(event)

        when (event) {
            is PlayerSourceEvents.PlayPauseChanged -> {
                if (event.isPlaying.not()) {
                    // Sending suspends, so it runs in a new coroutine on scope. Each pause
                    // launches its own send, so repeated pauses send repeated stats.
                    scope.launch {
                        sendInteractionStat(stat, false)
                    }
                }
            }
            else -> {}
        }
    }
}
