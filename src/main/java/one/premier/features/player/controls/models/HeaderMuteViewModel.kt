/*
 * Holds the header mute toggle and the mute button's visibility, and writes the player's volume
 * directly. The muted flag is seeded from the current volume being exactly 0. After that the flag
 * is the source of truth, and volume is written from it as 0f or 1f, so an earlier level such as
 * 0.5 is not restored on unmute. Visibility is recomputed on each playback-state callback.
 */
package one.premier.features.player.controls.models

import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.core.ui.PlaybackComponentWithListenerViewModel

internal class HeaderMuteViewModel(playbackProvider: PlaybackProvider) : PlaybackComponentWithListenerViewModel(playbackProvider) {

    /**
     * Any non-zero volume, for example 0.3, counts as unmuted.
     */
    private val mutableMuted = MutableStateFlow(player.volume == 0f)
    val mutedState: StateFlow<Boolean> = mutableMuted

    private val mutableButtonVisibility = MutableStateFlow(isVisible(player.playbackState))
    val buttonVisibilityState: StateFlow<Boolean> = mutableButtonVisibility

    /**
     * The flag flips first and the volume follows the new value, so unmuting always sets full
     * volume 1f.
     */
    fun onClickButton() {
        mutableMuted.update { !it }
        player.volume = if (mutableMuted.value) 0f else 1f
    }

    fun mute() {
        mutableMuted.update { true }
        player.volume = 0f
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        mutableButtonVisibility.value = isVisible(player.playbackState)
    }

    /**
     * The button shows only when the player is ready or ended, and idle, buffering or any other
     * value hides it.
     */
    private fun isVisible(playbackState: Int): Boolean {
        return when (playbackState) {
            Player.STATE_IDLE,
            Player.STATE_BUFFERING -> false

            Player.STATE_READY,
            Player.STATE_ENDED -> true

            else -> false
        }
    }
}
