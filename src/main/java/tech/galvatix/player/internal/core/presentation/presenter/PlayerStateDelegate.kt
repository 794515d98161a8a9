/*
 * Keeps one UmaPlayerState up to date by turning each player event it listens to into flags. For
 * each event, it enables some flags and disables others inside a single state.transaction. The
 * same state object is then exposed as a Kotlin property delegate through getValue.
 */
package tech.galvatix.player.internal.core.presentation.presenter

import kotlin.reflect.KProperty
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.UmaPlayerState

internal class PlayerStateDelegate : PlayerEventListener {
    /**
     * An event in this list with no branch below opens a transaction that changes no flag.
     */
    override val playerEvents: IntArray = UmaPlayerState.STATE_EVENTS
    private val state = UmaPlayerState()

    // Maps player events to state flag changes
    @Suppress("CyclomaticComplexMethod")
    override fun onEvent(event: Int, data: EventBundle?) {
        state.transaction {
            when (event) {
                // Event 3 enables 2 and clears ten flags; flag 1, which event 22 sets, is not
                // among them.
                3 -> {
                    enable(2)
                    disable(512, 256, 4, 16384, 4096, 128, 64, 32, 2048, 1024)
                }
                4 -> {
                    enable(4)
                    disable(2)
                }
                // Events 6 and 16 switch between 512 and 256. Event 6 also clears 16384, which
                // event 21 sets.
                6 -> {
                    enable(512)
                    disable(256)
                    disable(16384)
                }
                // Events 7 and 8 switch between 1024 and 2048, and events 11 and 12 do the same
                // for 64 and 128.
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
                // Events 21, 22 and 10 only set flags. 16384 is cleared by event 3 or 6, and 32 by
                // event 3 or 13. No branch clears flag 1.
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
                // Event 13 leaves 1024, 2048 and 16384 as they were.
                13 -> {
                    enable(4096)
                    disable(64, 128, 256, 512, 32)
                }
            }
        }
    }

    /**
     * Returns the one state instance held here, not a new object, on every read.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): UmaPlayerState = state
}
