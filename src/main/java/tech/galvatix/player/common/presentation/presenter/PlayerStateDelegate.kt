/*
 * Keeps one UmaPlayerState and sets or clears its flags as player events arrive. Because it acts
 * as a property delegate, the delegated property always returns this same instance.
 */
package tech.galvatix.player.common.presentation.presenter

import kotlin.reflect.KProperty

import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.UmaPlayerState

internal class PlayerStateDelegate : PlayerEventListener {

    private val state = UmaPlayerState()

    /**
     * Only the events listed in UmaPlayerState.STATE_EVENTS are delivered here.
     */
    override val playerEvents: IntArray = UmaPlayerState.STATE_EVENTS

    operator fun getValue(thisRef: Any?, property: KProperty<*>): UmaPlayerState {
        return state
    }

    // Maps player events to state flags
    override fun onEvent(event: Int, data: EventBundle?) {
        // Each event's enable and disable calls run inside one transaction; events not matched
        // below leave the state unchanged.
        state.transaction {
            when (event) {
                // Event 3 sets flag 2 and clears ten other flags; flag 1 is not among them.
                3 -> {
                    enable(2)
                    disable(512, 256, 4, 16384, 4096, 128, 64, 32, 2048, 1024)
                }
                4 -> {
                    enable(4)
                    disable(2)
                }
                // Pairs 6/16, 7/8 and 11/12 are mutually exclusive: each sets its own flag and
                // clears its partner's, e.g. 6 then 16 leaves 256 set and 512 cleared.
                6 -> {
                    enable(512)
                    disable(256)
                }
                7 -> {
                    enable(1024)
                    disable(2048)
                }
                8 -> {
                    enable(2048)
                    disable(1024)
                }
                16 -> {
                    enable(256)
                    disable(512)
                }
                // These three only set flags. Nothing here clears flag 1, and 16384 is cleared
                // only by event 3.
                21 -> {
                    enable(16384)
                }
                22 -> {
                    enable(1)
                }
                10 -> {
                    enable(32)
                }
                11 -> {
                    enable(64)
                    disable(128)
                }
                12 -> {
                    enable(128)
                    disable(64)
                }
                // Flag 4096 is cleared only by event 3.
                13 -> {
                    enable(4096)
                    disable(64, 128, 256, 512, 32)
                }
            }
        }
    }
}
