/*
 * Drives the "previous item" button. It switches tracks only when the player has an earlier media
 * item, and a click seeks back and starts playback. The model registers itself as a player
 * listener at construction. It refreshes visibility on item transitions and timeline changes, and
 * it does not override the metadata callback.
 */
package one.premier.features.player.controls.models

import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.prev.common.viewmodel.PrevViewModel

internal class PremierPrevViewModel(
    playerMediaSession: MediaSessionPlayer,
) : PrevViewModel(playerMediaSession) {

    /**
     * Initializers run in textual order, so the listener is attached before the state flows below
     * exist.
     */
    init {
        player.addListener(this)
    }

    override val buttonStateInternal: MutableStateFlow<ButtonState> = MutableStateFlow(calculateButtonState())
    override val buttonState: StateFlow<ButtonState> = buttonStateInternal.asStateFlow()

    override val buttonVisibilityStateInternal: MutableStateFlow<Boolean> = MutableStateFlow(calculateVisibilityState())
    override val buttonVisibilityState: StateFlow<Boolean> = buttonVisibilityStateInternal.asStateFlow()

    /**
     * On the first item of a playlist, `hasPreviousMediaItem` is false, giving `Disabled`.
     */
    override fun calculateButtonState(): ButtonState {
        return if (player.hasPreviousMediaItem()) {
            ButtonState.TrackSwitch
        } else {
            ButtonState.Disabled
        }
    }

    override fun processClickEvent() {
        // Setting `playWhenReady` after the seek starts the earlier item even when playback was
        // paused.
        player.seekToPreviousMediaItem()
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

    /**
     * Timeline changes, such as items added or removed, can change whether a previous item exists,
     * so visibility is recomputed.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
        updateVisibilityState()
    }
}
