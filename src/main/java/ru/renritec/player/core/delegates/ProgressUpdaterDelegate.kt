/*
 * Emits a Unit tick on progressUpdater whenever playback progress should be refreshed. It combines
 * player events with a self-rescheduling timer. Attaching, any of the listed events and each timer
 * expiry call scheduleProgressUpdate. That method cancels all pending jobs in the shared
 * main-thread scope, emits a tick and, unless the player is idle or ended, starts the next timer.
 * Detaching cancels pending work and emits one last tick.
 */
package ru.renritec.player.core.delegates

import androidx.media3.common.Player
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class ProgressUpdaterDelegate(
    private val updateIntervalMs: Long = DEFAULT_UPDATE_INTERVAL_MS,
    private val preferredUpdateIntervalMsProvider: (() -> Long)? = null,
) : PlayerDelegate() {

    /**
     * Has no replay or buffer, so emit suspends until every current collector takes the tick, and
     * a tick sent with no collector is lost.
     */
    private val progressUpdates = MutableSharedFlow<Unit>()
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    init {
        // Accepts 16 through 999 ms, since the range excludes its upper end; the default of 250
        // passes.
        require(updateIntervalMs in MIN_UPDATE_INTERVAL_MS..<MAX_UPDATE_INTERVAL_MS) {
            "Update interval must be in $MIN_UPDATE_INTERVAL_MS and $MAX_UPDATE_INTERVAL_MS."
        }
    }

    override fun onEvents(player: Player, events: Player.Events) {
        if (
            events.containsAny(
                Player.EVENT_TIMELINE_CHANGED,
                Player.EVENT_IS_PLAYING_CHANGED,
                Player.EVENT_PLAYBACK_STATE_CHANGED,
                Player.EVENT_PLAY_WHEN_READY_CHANGED,
                Player.EVENT_AVAILABLE_COMMANDS_CHANGED,
                Player.EVENT_POSITION_DISCONTINUITY
            )
        ) {
            scheduleProgressUpdate()
        }
    }

    override fun onAttached(player: Player) {
        scheduleProgressUpdate()
    }

    override fun onDetached(player: Player) {
        // Cancelling first stops a pending timer from rescheduling after the player is gone.
        scope.coroutineContext.cancelChildren()
        scope.launch { progressUpdates.emit(Unit) }
    }

    private fun scheduleProgressUpdate() {
        val player = player ?: return
        // Also cancels an earlier emit still waiting on a slow collector, so at most one emit and
        // one timer are pending at a time.
        scope.coroutineContext.cancelChildren()

        scope.launch { progressUpdates.emit(Unit) }

        if (player.isPlaying) {
            val playerPosition =
                if (player.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {
                    player.contentPosition
                } else {
                    0L
                }
            // Example: content position 3400 ms, no provider and speed 2.0 give min(1000, 1000 -
            // 400) = 600, then 600 / 2.0 = 300, which stays inside 250..1000 with the default
            // interval, so the next tick comes after 300 ms.
            var msDelay =
                preferredUpdateIntervalMsProvider?.invoke() ?: MAX_UPDATE_INTERVAL_MS
            // Schedule the next update no later than the start of the next second.
            msDelay = min(msDelay, 1000 - (playerPosition % 1000))
            val playbackSpeed =
                player.playbackParameters.speed
            if (playbackSpeed > 0) {
                // Account for playback speed.
                msDelay = (msDelay / playbackSpeed).toLong()
            } else {
                // If the playback speed is zero or negative the content won't advance and so no
                // updates are necessary. Post a delayed update at the default frequency to check
                // if the speed has changed.
                msDelay = 1000
            }
            // Constrain the delay to avoid too frequent / infrequent updates.
            msDelay = msDelay.coerceIn(
                updateIntervalMs,
                MAX_UPDATE_INTERVAL_MS
            )
            scope.launch {
                delay(msDelay)
                scheduleProgressUpdate()
            }
        } else if (player.playbackState != Player.STATE_ENDED && player.playbackState != Player.STATE_IDLE) {
            // A player that is buffering, or ready but not playing, is polled every 1000 ms; idle
            // and ended start no timer and rely on events.
            scope.launch {
                delay(MAX_UPDATE_INTERVAL_MS)
                scheduleProgressUpdate()
            }
        }
    }

    val progressUpdater: Flow<Unit>
        get() = progressUpdates.asSharedFlow()

    private companion object {
        const val DEFAULT_UPDATE_INTERVAL_MS = 250L
        const val MIN_UPDATE_INTERVAL_MS = 16L
        const val MAX_UPDATE_INTERVAL_MS = 1000L
    }
}
