/*
 * Drives the "next item" button. It switches tracks only when the player has a following media
 * item, and a click seeks forward and starts playback. The model registers itself as a player
 * listener at construction. It refreshes visibility on item transitions, timeline changes and
 * metadata changes, and recomputes the button state on metadata changes.
 */
package one.premier.features.player.controls.models

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Timeline
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.next.common.viewmodel.NextViewModel

internal class PremierNextViewModel(
    playerMediaSession: MediaSessionPlayer,
) : NextViewModel(playerMediaSession) {

    /**
     * Initializers run in textual order, so the listener is attached before the state flows below
     * are created.
     */
    init {
        player.addListener(this)
    }

    /**
     * The initial value is computed from the player at construction, and later changes arrive
     * through `updateButtonState`.
     */
    override val buttonStateInternal: MutableStateFlow<ButtonState> = MutableStateFlow(calculateButtonState())
    override val buttonState: StateFlow<ButtonState> = buttonStateInternal.asStateFlow()

    override val buttonVisibilityStateInternal: MutableStateFlow<Boolean> = MutableStateFlow(calculateVisibilityState())
    override val buttonVisibilityState: StateFlow<Boolean> = buttonVisibilityStateInternal.asStateFlow()

    /**
     * On the last item of a playlist, `hasNextMediaItem` is false and the button becomes
     * `Disabled`.
     */
    override fun calculateButtonState(): ButtonState {
        return if (player.hasNextMediaItem()) {
            ButtonState.TrackSwitch
        } else {
            ButtonState.Disabled
        }
    }

    override fun processClickEvent() {
        player.seekToNextMediaItem()
        // Setting `playWhenReady` after the seek makes the new item play even if playback was
        // paused.
        player.playWhenReady = true
    }

    /**
     * Rewind gestures do nothing for this button.
     */
    override fun processRewindEvent() {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        updateVisibilityState()
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
        updateVisibilityState()
    }

    /**
     * This is the only callback here that also recomputes the button state, while item and
     * timeline changes refresh only visibility.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onMediaMetadataChanged(mediaMetadata)
        updateButtonState()
        updateVisibilityState()
    }
}
