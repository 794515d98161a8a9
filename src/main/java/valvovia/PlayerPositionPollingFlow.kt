/*
 * Samples the player once per interval and emits its position only on ticks when it is playing,
 * with the first sample one full interval after collection starts. When updates are off it returns
 * without emitting.
 */
package valvovia

import androidx.media3.common.Player
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits the playback position periodically while the player is playing.
suspend fun FlowCollector<Long>.pollPlayerPosition(
    isUpdatesNeeded: Boolean,
    POSITION_UPDATE_INTERVAL: Long,
    player: Player,
) {
    if (!isUpdatesNeeded) return

    delay(POSITION_UPDATE_INTERVAL)

    while (true) {
        if (player.isPlaying) {
            emit(player.currentPosition)
        }

        if (!isUpdatesNeeded) {
            break
        }

        delay(POSITION_UPDATE_INTERVAL)
    }
}
