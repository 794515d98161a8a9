/*
 * Suspends the caller until the player is playing. If playWhenReady is already true it returns at
 * once, even if playback has not yet begun. Otherwise a PlayingStateListener resumes the coroutine
 * once the player reports playing, and cancellation removes that listener.
 */
package ru.renritec.adsdk.sdk.internal.common.util

import androidx.annotation.MainThread
import androidx.media3.common.Player
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PlayerTools {
    companion object {
        /**
         * Функция дожидается пока плеер не перейдет в состояние проигрывания (PAUSED -> PLAYING).
         */
        @MainThread
        suspend fun awaitPlayerPlay(player: Player) {
            if (player.playWhenReady) {
                return
            }
            suspendCancellableCoroutine<Unit> { continuation ->
                val listener = PlayingStateListener(player) { continuation.resume(Unit) }
                player.addListener(listener)
                continuation.invokeOnCancellation { player.removeListener(listener) }
            }
        }
    }
}
