/*
 * Watches player status updates and acts once on the first initialized one. It reuses the
 * manager's MediaSessionPlayerWrapper or creates and stores a new one, hands it to onReady, then
 * cancels the scope to end collection.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

import one.premier.features.player.wrapper.PlayerManagerImpl
import one.premier.features.player.wrapper.player.PlayerWrapper
import one.premier.features.player.wrapper.player.mediaSession.MediaSessionPlayerWrapper

import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.merging.targets.PlayerTarget

internal class PlayerStatusCollector2(
    private val scope: CoroutineScope,
    private val playerManager: PlayerManagerImpl,
    private val onReady: (PlayerWrapper) -> Unit,
) : FlowCollector<PlayerTarget.Status<*>> {

    override suspend fun emit(status: PlayerTarget.Status<*>) {
        if (!status.isInitialized) return
        // A null player throws here, and a player of another type fails the cast.
        val player = status.playerOrNull as MediaSessionPlayer?
            ?: error("No player inited")
        val currentPlayerWrapper = playerManager.currentPlayerWrapper
        val playerWrapper: PlayerWrapper = if (currentPlayerWrapper is MediaSessionPlayerWrapper) {
            // The existing wrapper is kept; the lambda forwards each listener it is given to
            // player.removeListener.
            currentPlayerWrapper.apply { removeListener { player.removeListener(it) } }
        } else {
            MediaSessionPlayerWrapper(player).also { playerManager.currentPlayerWrapper = it }
        }
        onReady.invoke(playerWrapper)
        // This runs after onReady, so the callback completes first. It cancels the whole scope,
        // not just this collection.
        scope.coroutineContext.cancel()
    }
}
