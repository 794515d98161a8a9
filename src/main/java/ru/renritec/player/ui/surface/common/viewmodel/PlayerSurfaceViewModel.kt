/*
 * Publishes, as a StateFlow, whether the player surface should be shown, derived from the player's
 * playback state. It listens to the player from construction until the ViewModel is cleared. A
 * nested factory lets a ViewModelProvider build it around a given player.
 */
package ru.renritec.player.ui.surface.common.viewmodel

import androidx.compose.runtime.Stable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.renritec.player.core.player.CorePlayer

@Stable
class PlayerSurfaceViewModel(
    private val player: CorePlayer,
) : ViewModel(),
    Player.Listener {
        private val mutableVisibilityState = MutableStateFlow(
            getVisibilityState(player.playbackState),
        )
        val surfaceVisibilityState: StateFlow<Boolean> = mutableVisibilityState.asStateFlow()

        init {
            player.addListener(this)
        }

        override fun onCleared() {
            player.removeListener(this)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            mutableVisibilityState.value = getVisibilityState(player.playbackState)
        }

        /**
         * Only buffering, ready and ended show the surface, so it stays visible after playback
         * ends; idle and any unknown state hide it.
         */
        private fun getVisibilityState(currentState: Int): Boolean = when (currentState) {
            Player.STATE_IDLE -> false
            Player.STATE_BUFFERING -> true
            Player.STATE_READY -> true
            Player.STATE_ENDED -> true
            else -> false
        }

        @StabilityInferred(parameters = 0)
        class Factory(
            protected val player: CorePlayer,
        ) : ViewModelProvider.NewInstanceFactory() {
            /**
             * Ignores modelClass and always returns this ViewModel, with an unchecked cast to T.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PlayerSurfaceViewModel(player) as T
    }
}
