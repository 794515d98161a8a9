/*
 * Runs the countdown shown before an ad starts. activate publishes the remaining time and starts a
 * ticker that calls onMsElapsed. Each call subtracts the elapsed time, publishes the new value and
 * calls onCompleted when the result is zero. deactivate publishes an empty event and kills the
 * ticker, but leftMs keeps its value, so a later activate continues from it.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.adwillstart

import androidx.media3.common.Player
import kotlin.math.max
import kotlin.math.min
import valvovia.AdWillStartTicker
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.common.event.ui.UiEvent
import ru.renritec.adsdk.sdk.internal.common.event.ui.output.AdWillStartEvent
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBusTx
import ru.renritec.adsdk.sdk.internal.common.util.asMs

internal class AdWillStartNotificationManager(
    val player: Player,
    parentLogTag: String,
    private val uiEventBusTx: EventBusTx<UiEvent>,
    initialLeftMs: Ms,
    private val onCompleted: () -> Unit,
) {

    private var countdownTimer: AdWillStartTicker? = null

    /**
     * Remaining milliseconds; other classes can read it, but only this class changes it.
     */
    var leftMs: Long = initialLeftMs.value
        private set

    // Called by the ticker with the time passed since its previous tick.
    fun onMsElapsed(elapsedTimeMs: Long) {
        // The clamp turns an overshooting tick into 0 rather than a negative value: with 180 left
        // and 250 elapsed, the result is 0.
        leftMs = max(leftMs - elapsedTimeMs, 0L)
        uiEventBusTx.emit(
            AdWillStartEvent(
                ms = leftMs.asMs(),
            ),
        )
        if (leftMs == 0L) {
            onCompleted()
        }
    }

    fun activate() {
        // With nothing left to count down, it completes at once without emitting an event or
        // starting a ticker.
        if (leftMs <= 0) {
            onCompleted()
            return
        }

        uiEventBusTx.emit(
            AdWillStartEvent(
                ms = leftMs.asMs(),
            ),
        )

        // The tick interval is at most 250 ms, and shorter when less time remains.
        val timer = AdWillStartTicker(this, min(leftMs, 250L))
        timer.start()
        countdownTimer = timer
    }

    fun deactivate() {
        uiEventBusTx.emit(AdWillStartEvent.empty)

        countdownTimer?.kill()
        countdownTimer = null
    }
}
