/*
 * Copies every onIsPlayingChanged value from a media3 Player into the shared MutableState, so
 * composables reading it see the change.
 */
package one.premier.features.player.ui.promo

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

internal class PlayingStateListener(
    private val playingState: MutableState<Boolean>,
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        playingState.value = isPlaying
    }
}
