/*
 * Two-case state for the player's lifecycle; only the paused case carries data.
 */
package one.premier.features.player.data

import androidx.compose.runtime.Stable

@Stable
sealed interface LifecycleState {

    data object Resumed : LifecycleState

    data class Paused(
        val wasPlayerStopped: Boolean,
        val wasPlaying: Boolean,
    ) : LifecycleState
}
