/*
 * Base view model for a play/pause control: on player callbacks it recomputes a playing/paused
 * state and a button-visibility flag and writes them into mutable flows that subclasses supply,
 * exposing them as read-only flows. A click reads the last written state and calls play or pause
 * on the player.
 */
package ru.renritec.player.ui.playpause.common.viewmodel

import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.core.ui.PlaybackComponentWithListenerViewModel

abstract class PlayPauseViewModel(
    playbackProvider: PlaybackProvider
) : PlaybackComponentWithListenerViewModel(playbackProvider) {

    abstract val playingState: StateFlow<PlayingState>
    abstract val buttonVisibilityState: StateFlow<Boolean>

    abstract val internalPlayingState: MutableStateFlow<PlayingState>
    abstract val internalButtonVisibilityState: MutableStateFlow<Boolean>

    /**
     * Decides from the last value written to the flow rather than asking the player, so a click
     * toggles whatever state the UI currently shows.
     */
    open fun onClick() {
        when (internalPlayingState.value) {
            PlayingState.Paused -> onPlayClicked()
            PlayingState.Playing -> onPauseClicked()
        }
    }

    /**
     * Both values are refreshed here because a playback-state change can alter visibility as well
     * as whether the player is playing; the super call runs first.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        internalPlayingState.value = calculatePlayingState()
        internalButtonVisibilityState.value = calculateVisibilityState()
    }

    /**
     * Only the playing state changes here; visibility depends on the playback state alone.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        internalPlayingState.value = calculatePlayingState()
    }

    open fun calculatePlayingState(): PlayingState =
        if (player.isPlaying) {
            PlayingState.Playing
        } else {
            PlayingState.Paused
        }

    /**
     * The button shows for READY and ENDED and hides for BUFFERING, IDLE and any other value; for
     * example, a stall into buffering hides it until the player is ready again.
     */
    open fun calculateVisibilityState(): Boolean =
        when (player.playbackState) {
            Player.STATE_READY -> true
            Player.STATE_BUFFERING -> false
            Player.STATE_IDLE -> false
            Player.STATE_ENDED -> true
            else -> false
        }

    open fun onPauseClicked() {
        player.pause()
    }

    open fun onPlayClicked() {
        player.play()
    }

    sealed class PlayingState {
        object Playing : PlayingState()
        object Paused: PlayingState()
    }

}
