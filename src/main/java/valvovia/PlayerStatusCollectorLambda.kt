/*
 * Selects a player by tag according to mode, then suspends while collecting that target's status
 * flow. Each emission goes to a collector built from the coroutine scope, the manager and the
 * callback. Mode 0 uses the background exo target and any other value uses the media session
 * target.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import one.premier.features.player.wrapper.PlayerManagerImpl
import one.premier.features.player.wrapper.player.PlayerWrapper

class PlayerStatusCollectorLambda(
    private val mode: Int,
    private val playerManager: PlayerManagerImpl,
    private val callback: (PlayerWrapper) -> Unit,
) {

    suspend fun CoroutineScope.invokeSuspend() {
        when (mode) {
            0 -> {
                // Selection runs before collection starts, because collect suspends until the flow
                // completes or the coroutine is cancelled.
                playerManager.selectPlayer("BACKGROUND_EXO_PLAYER_TAG")
                val status = playerManager.backgroundExoTarget.status
                val collector = PlayerStatusCollector(this, playerManager, callback)
                status.collect(collector)
            }
            else -> {
                playerManager.selectPlayer("MEDIA_SESSION_PLAYER_TAG")
                val status = playerManager.mediaSessionTarget.status
                val collector = PlayerStatusCollector2(this, playerManager, callback)
                status.collect(collector)
            }
        }
    }
}
