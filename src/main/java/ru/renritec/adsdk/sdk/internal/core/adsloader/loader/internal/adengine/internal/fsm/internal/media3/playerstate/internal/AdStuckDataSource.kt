/*
 * Watches ad playback for a stall. start builds a StuckHandler from the player and maxStuck and
 * attaches its listener to the player. stop marks the handler stopped, detaches its listener,
 * drops its pending stuckRunnable and forgets it. onStuckInternal runs that stop and then emits
 * AdStuckEvent, so at most one stall is reported per start.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.internal

import androidx.annotation.MainThread
import androidx.media3.common.Player
import valvovia.StuckHandler
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBusTx
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.event.AdStuckEvent

/**
 * [player] - проигрыватель.
 * [eventBus] - шина для отправки события.
 */
internal class AdStuckDataSource(
    parentLogTag: String,
    private val player: Player,
    private val eventBus: EventBusTx<in AdStuckEvent>,
) {

    internal val logTag = "$parentLogTag AdStuckDataSource"

    private var handler: StuckHandler? = null

    /**
     * Запускается обсервер состояния воспроизведения контента
     */
    @MainThread
    fun start(maxStuck: Long) {
        // A second start while a handler exists is ignored, including its maxStuck.
        if (handler != null) {
            return
        }
        val newHandler = StuckHandler(
            dataSource = this@AdStuckDataSource,
            player = player,
            maxStuck = maxStuck,
        )
        player.addListener(
            newHandler.stuckListener
        )
        // Надо проверить stuck, если старт произошел при Player.STATE_BUFFERING
        if (player.playbackState == Player.STATE_BUFFERING) {
            newHandler.startStuckTimer()
        }
        handler = newHandler
    }

    /**
     * Останавливается обсервер состояния воспроизведения контента
     */
    @MainThread
    fun stop() {
        handler?.checkStuck()
        // Cleared even if the handler was already stopped, so the next start builds a fresh one.
        handler = null
    }

    /**
     * Останавливает обсервер и сообщает о зависании воспроизведения
     */
    internal fun onStuckInternal() {
        // Stopping first removes the listener and runnable before the event is emitted.
        stop()
        eventBus.emit(AdStuckEvent)
    }

    private fun StuckHandler?.checkStuck() {
        // The isStopped guard turns a second call into a no-op.
        this?.takeIf { !it.isStopped }?.apply {
            isStopped = true
            // Clearing this makes StuckHappenedRunnable return early if it runs anyway.
            stuckStartTime = null
            player.removeListener(stuckListener)
            handler.removeCallbacks(stuckRunnable)
        }
    }
}
