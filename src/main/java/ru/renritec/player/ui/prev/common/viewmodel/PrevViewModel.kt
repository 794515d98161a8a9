/*
 * Turns player events into two pieces of button state, what a click does and whether the button
 * shows, and acts on clicks. Subclasses supply the mutable flows and their read-only views.
 * Timeline, item, repeat and shuffle changes recompute the button state, while playback state
 * changes recompute visibility. onClick reads the current state and dispatches to
 * processClickEvent or processRewindEvent, which do nothing unless overridden.
 */
package ru.renritec.player.ui.prev.common.viewmodel

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.core.ui.PlaybackComponentWithListenerViewModel

abstract class PrevViewModel(playbackProvider: PlaybackProvider) :
    PlaybackComponentWithListenerViewModel(playbackProvider) {

    abstract val buttonStateInternal: MutableStateFlow<ButtonState>
    abstract val buttonState: StateFlow<ButtonState>
    abstract val buttonVisibilityStateInternal: MutableStateFlow<Boolean>
    abstract val buttonVisibilityState: StateFlow<Boolean>

    sealed class ButtonState {
        object TrackSwitch : ButtonState()
        object Rewind : ButtonState()
        object Disabled : ButtonState()
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        updateButtonState()
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        updateButtonState()
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        updateButtonState()
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        updateButtonState()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        updateVisibilityState()
    }

    fun onClick() {
        when (buttonStateInternal.value) {
            ButtonState.TrackSwitch -> processClickEvent()
            ButtonState.Rewind -> processRewindEvent()
            ButtonState.Disabled -> Unit
        }
    }

    open fun processClickEvent() = Unit

    open fun processRewindEvent() = Unit

    /**
     * With exactly one item the button rewinds; otherwise a previous item means TrackSwitch.
     * Example: three items at index 0 have no previous but a next item, giving Disabled; an empty
     * playlist has neither and falls through to Rewind.
     */
    open fun calculateButtonState(): ButtonState =
        when {
            player.mediaItemCount == 1 -> ButtonState.Rewind
            player.hasPreviousMediaItem() -> ButtonState.TrackSwitch
            player.hasNextMediaItem() || player.hasPreviousMediaItem() -> ButtonState.Disabled
            else -> ButtonState.Rewind
        }

    /**
     * Idle, and any state not listed, hides the button.
     */
    open fun calculateVisibilityState(): Boolean =
        when (player.playbackState) {
            Player.STATE_BUFFERING,
            Player.STATE_ENDED,
            Player.STATE_READY -> true
            else -> false
        }

    open fun updateButtonState() {
        buttonStateInternal.value = calculateButtonState()
    }

    open fun updateVisibilityState() {
        buttonVisibilityStateInternal.value = calculateVisibilityState()
    }
}
