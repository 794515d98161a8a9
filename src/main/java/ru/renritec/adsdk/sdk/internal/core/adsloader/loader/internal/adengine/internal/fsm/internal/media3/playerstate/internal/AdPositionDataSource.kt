/*
 * Polls the player on a fixed period while an ad plays and emits an AdPositionEvent with the ad's
 * position and duration whenever the position differs from the last one sent. The Ticker base gets
 * checkPeriod converted to a millisecond Duration and checkDispatcher, which defaults to the main
 * dispatcher. onStart and onStop clear the remembered position, so after a restart even an
 * unchanged position is reported again.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.internal

import androidx.annotation.MainThread
import androidx.media3.common.C
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import ru.renritec.adsdk.sdk.internal.common.clazz.base.Ticker
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBusTx
import ru.renritec.adsdk.sdk.internal.common.util.MEDIA3_UNKNOWN_TIME_MS
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import kotlin.time.Duration.Companion.milliseconds
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.event.AdPositionEvent

/**
 * Трекер позиции просмотра рекламы.
 *
 * [player] - проигрыватель.
 * [eventBus] - шина для отправки события.
 * [checkPeriod] - период контроля позиции воспроизведения рекламы.
 * [checkDispatcher] - диспатчер таймера контроля позиции воспроизведения рекламы.
 */
internal class AdPositionDataSource(
    parentLogTag: String,
    private val player: Player,
    private val eventBus: EventBusTx<in AdPositionEvent>,
    checkPeriod: Ms,
    checkDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : Ticker(
    period = checkPeriod.value.milliseconds,
    tickDispatcher = checkDispatcher,
) {

    private val logTag = "$parentLogTag AdPositionTracker"
    override val tag get() = logTag

    /**
     * Position carried by the last emitted event, used only to drop repeats. The Media3 unset
     * value means nothing has been sent since the last start or stop.
     */
    private var lastPositionMs = C.TIME_UNSET

    override fun onStart() {
        lastPositionMs = C.TIME_UNSET
    }

    override fun onStop() {
        lastPositionMs = C.TIME_UNSET
    }

    @MainThread
    override fun onTick() {
        // Ticks outside an ad emit nothing and leave lastPositionMs as it was.
        if (!player.isPlayingAd) {
            return
        }
        val newPosition = getCurrentAdPosition()
        // A paused ad reads the same position on every tick. For example, 3000 then 3000 gives one
        // event, not two.
        if (newPosition == lastPositionMs) {
            return
        }
        lastPositionMs = newPosition
        // Duration is read fresh for each event, not cached, so a duration that becomes known
        // mid-ad shows up in the next event.
        val event = AdPositionEvent(
            position = newPosition,
            duration = getCurrentAdDuration(),
        )
        eventBus.emit(event)
    }

    @MainThread
    fun getCurrentAdPosition(): Long {
        // Outside an ad this returns the unknown-time marker instead of the content position, so
        // content time is never reported as ad time.
        return if (!player.isPlayingAd) MEDIA3_UNKNOWN_TIME_MS.value else player.currentPosition
    }

    @MainThread
    fun getCurrentAdDuration(): Long {
        return if (!player.isPlayingAd) MEDIA3_UNKNOWN_TIME_MS.value else player.duration
    }
}
