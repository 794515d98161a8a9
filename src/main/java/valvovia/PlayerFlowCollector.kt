/*
 * Runs one coroutine task for the player fragment, picked by caseIndex. Cases 1 to 4 collect the
 * state, uiEvents, currentProgram or currentTimestamp flow from fragment.q() into a collector
 * bound to the fragment. Case 0 and any other index pass the fragment's L to t.
 */
package valvovia

import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment
import ru.welsavia.channelone.tv1player.player.k_2

class PlayerFlowCollector(private val fragment: ValvoroTVPlayerFragment, private val caseIndex: Int) {
    suspend fun collect() {
        when (caseIndex) {
            0 -> {
                val sender = fragment.L
                fragment.t(sender)
            }
            1 -> {
                val stateFlow = fragment.q().state
                // Each collect call suspends until its flow completes or the coroutine is
                // cancelled.
                stateFlow.collect(k_2(fragment))
            }
            2 -> {
                val eventFlow = fragment.q().uiEvents
                eventFlow.collect(TvPlayerEventCollector(fragment, 0))
            }
            3 -> {
                val currentProgram = fragment.q().currentProgram
                currentProgram.collect(TvPlayerEventCollector(fragment, 1))
            }
            4 -> {
                val currentTimestamp = fragment.q().currentTimestamp
                currentTimestamp.collect(TvPlayerEventCollector(fragment, 2))
            }
            else -> {
                val sender = fragment.L
                fragment.t(sender)
            }
        }
    }
}
