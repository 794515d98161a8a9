/*
 * Turns the player's playback state into a loading-indicator flag; each playback-state callback
 * recomputes it and writes it into the flow that the subclass supplies.
 */
package ru.renritec.player.ui.loading.common.viewmodel

import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.core.ui.PlaybackComponentWithListenerViewModel

abstract class LoadingViewModel(playbackProvider: PlaybackProvider) :
    PlaybackComponentWithListenerViewModel(playbackProvider) {

    abstract val visibilityStateInternal: MutableStateFlow<Boolean>

    /**
     * Состояние видимости индикатора загрузки:
     * true, если плеер буферизирует,
     * false во всех остальных состояниях
     */
    abstract val visibilityState: StateFlow<Boolean>

    open fun updateVisibilityState() {
        visibilityStateInternal.value = calculateVisibilityState()
    }

    /**
     * Only STATE_BUFFERING yields true; idle, ready, ended and any unrecognised state value all
     * yield false.
     */
    open fun calculateVisibilityState(): Boolean {
        return with(player) {
            when (playbackState) {
                Player.STATE_IDLE -> false
                Player.STATE_BUFFERING -> true
                Player.STATE_READY -> false
                Player.STATE_ENDED -> false
                else -> false
            }
        }
    }

    /**
     * The argument is ignored and the state is read again from player; until the first callback
     * the flow keeps whatever initial value the subclass gave it.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        updateVisibilityState()
    }
}
