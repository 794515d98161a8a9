package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import one.premier.features.player.logger.playerStateLogger
import one.premier.features.player.middlewares.delegates.feature.PromoVideoDelegate

/**
 * Вызывает колбек [callback] через [timeout] миллисекунд, если корутина ещё активна.
 */
fun PromoVideoDelayLambda(
    timeout: Long,
    delegate: PromoVideoDelegate,
    callback: () -> Unit,
): suspend CoroutineScope.() -> Unit = {
    // Ждет время до вызова лямбды
    delay(timeout)
    delegate.remainingTimeout = 0L
    delegate.timeoutDeadline = null

    delegate.loadJob?.cancel()
    if (isActive) {
        // Checked after loadJob is cancelled, so the callback never runs if this coroutine is no
        // longer active by then.
        playerStateLogger.w { "START PROMO VIDEO_" }
        delegate.dispatchPlayerStageAction(callback)
    }
}
