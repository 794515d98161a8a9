/*
 * Concrete play/pause view model that holds the two mutable flows the base class writes to and
 * exposes them as read-only state flows. Both flows start from the player's state at construction
 * time.
 */
package ru.renritec.player.ui.playpause.renritec

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.playpause.common.viewmodel.PlayPauseViewModel

open class RenritecPlayPauseViewModel(
    playbackProvider: PlaybackProvider
) : PlayPauseViewModel(playbackProvider) {
    private val mutablePlayingState = MutableStateFlow(value = calculatePlayingState())
    /**
     * Must come after mutablePlayingState: the overridden getter returns that field, which is not
     * yet set if this line runs first.
     */
    private val playingStateFlow = internalPlayingState.asStateFlow()

    private val mutableButtonVisibility = MutableStateFlow(value = calculateVisibilityState())
    /**
     * Same ordering rule as above, relying on mutableButtonVisibility being initialised first.
     */
    private val buttonVisibilityFlow = internalButtonVisibilityState.asStateFlow()

    override val playingState: StateFlow<PlayingState>
        get() = playingStateFlow

    override val internalPlayingState: MutableStateFlow<PlayingState>
        get() = mutablePlayingState


    override val internalButtonVisibilityState: MutableStateFlow<Boolean>
        get() = mutableButtonVisibility

    override val buttonVisibilityState: StateFlow<Boolean>
        get() = buttonVisibilityFlow
}
