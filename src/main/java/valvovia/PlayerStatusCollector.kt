/*
 * Collects player target statuses until one reports initialization, then mutes its ExoPlayer,
 * passes a wrapper to onReady and cancels the given scope so later statuses go unhandled. The
 * manager's current wrapper is reused when it is an ExoPlayerWrapper; otherwise a new one is made
 * and stored in the manager.
 */
package valvovia

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import one.premier.features.player.wrapper.PlayerManagerImpl
import one.premier.features.player.wrapper.player.PlayerWrapper
import one.premier.features.player.wrapper.player.banner.ExoPlayerWrapper
import ru.renritec.player.merging.targets.PlayerTarget

internal class PlayerStatusCollector(
    private val scope: CoroutineScope,
    private val manager: PlayerManagerImpl,
    private val onReady: (PlayerWrapper) -> Unit
) : FlowCollector<PlayerTarget.Status<*>> {
    override suspend fun emit(value: PlayerTarget.Status<*>) {
        if (value.isInitialized) {
            // An initialized status with no player throws, ending collection with that exception.
            val exoPlayer = value.playerOrNull as ExoPlayer? ?: run {
                val ex = IllegalStateException("No player inited")
                throw ex
            }
            exoPlayer.volume =  0f
            val exoPlayerWrapper = (manager.currentPlayerWrapper as? ExoPlayerWrapper)
                ?.apply { removeListener { exoPlayer.removeListener(it) } }
                ?: ExoPlayerWrapper(exoPlayer).also { manager.currentPlayerWrapper = it }

            onReady(exoPlayerWrapper)
            scope.coroutineContext.cancel()
        }
    }
}
