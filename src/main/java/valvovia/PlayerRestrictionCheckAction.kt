/*
 * When invoked, starts the restriction on the resolver's player view only if that player is in the
 * STARTED state. Every other state does nothing.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import ru.welsavia.channelone.tv1player.player.RestrictionsResolver
import ru.welsavia.channelone.tv1player.ui.VideoPlayer

class PlayerRestrictionCheckAction(private val owner: RestrictionsResolver) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (owner.playerView.playerState) {
            VideoPlayer.State.STARTED -> owner.playerView.startRestriction()
            else -> Unit
        }
    }
}
