/*
 * Holds a player and listener pair, and when the disposable effect ends it removes that same
 * listener from that player.
 */
package one.premier.features.player.ui.promo

import androidx.compose.runtime.DisposableEffectResult
import ru.renritec.player.mediasession.MediaSessionPlayer

private class PlayingListenerDisposable(
    private val player: MediaSessionPlayer,
    private val listener: PlayingStateListener,
) : DisposableEffectResult {
    override fun dispose() {
        player.removeListener(listener)
    }
}
