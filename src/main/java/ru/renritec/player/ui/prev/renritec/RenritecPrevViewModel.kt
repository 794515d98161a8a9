/*
 * Holds the state flows for the previous button and narrows its state to two values, switching to
 * the previous item or disabled.
 */
package ru.renritec.player.ui.prev.renritec

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.prev.common.viewmodel.PrevViewModel

open class RenritecPrevViewModel(
    playbackProvider: PlaybackProvider
) : PrevViewModel(playbackProvider) {
    /**
     * Both flows start from the player's current values, so the button is right before any player
     * event arrives.
     */
    override val buttonStateInternal: MutableStateFlow<ButtonState> = MutableStateFlow(calculateButtonState())
    override val buttonState: StateFlow<ButtonState> = buttonStateInternal.asStateFlow()
    override val buttonVisibilityStateInternal: MutableStateFlow<Boolean> = MutableStateFlow(calculateVisibilityState())
    override val buttonVisibilityState: StateFlow<Boolean> = buttonVisibilityStateInternal.asStateFlow()

    override fun processClickEvent() {
        player.seekToPreviousMediaItem()
        // Setting playWhenReady after the seek makes the previous item play even if playback was
        // paused.
        player.playWhenReady = true
    }

    override fun processRewindEvent() = Unit

    /**
     * Rewind is never produced here, so this calculation does not lead onClick to the rewind
     * branch.
     */
    override fun calculateButtonState(): ButtonState =
        if (player.hasPreviousMediaItem()) {
            ButtonState.TrackSwitch
        } else {
            ButtonState.Disabled
        }
}
