/*
 * Feeds NextViewModel's state flows from whether the player has a next media item. A click skips
 * to that item and starts playback, and rewind events are ignored.
 */
package ru.renritec.player.ui.next.renritec

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.next.common.viewmodel.NextViewModel

open class RenritecNextViewModel(playbackProvider: PlaybackProvider) :
    NextViewModel(playbackProvider) {

    /**
     * Seeded from the player at construction. calculateButtonState never returns Rewind, so this
     * button is only ever TrackSwitch or Disabled.
     */
    override val buttonStateInternal: MutableStateFlow<ButtonState> = MutableStateFlow(calculateButtonState())
    override val buttonState: StateFlow<ButtonState> = buttonStateInternal.asStateFlow()

    override val buttonVisibilityStateInternal: MutableStateFlow<Boolean> = MutableStateFlow(calculateVisibilityState())
    override val buttonVisibilityState: StateFlow<Boolean> = buttonVisibilityStateInternal.asStateFlow()

    override fun calculateButtonState(): ButtonState {
        return when {
            player.hasNextMediaItem() -> ButtonState.TrackSwitch
            else -> ButtonState.Disabled
        }
    }

    override fun processClickEvent() {
        player.seekToNextMediaItem()
        // Set after the seek so that playback starts on the new item even if the player was paused
        // before the skip.
        player.playWhenReady = true
    }

    /**
     * Deliberately a no-op, since this button never enters the Rewind state.
     */
    override fun processRewindEvent() = Unit
}
