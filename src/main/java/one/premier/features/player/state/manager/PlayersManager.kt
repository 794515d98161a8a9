/*
 * Holds immutable state for the player viewers, keyed by video id, plus shared preferences;
 * smartCopy lets reducers return the same instance when nothing changed.
 */
package one.premier.features.player.state.manager

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import one.premier.features.player.state.manager.config.PlayersConfig
import one.premier.features.player.state.viewer.PlayerViewerState

data class PlayersManager(
    val playerViewers: ImmutableMap<String, PlayerViewerState> = persistentMapOf(),
    val config: PlayersConfig = PlayersConfig()
) {

    fun smartCopy(
        newPlayerViewers: ImmutableMap<String, PlayerViewerState>,
        newConfig: PlayersConfig
    ): PlayersManager {
        // Compares by reference, not equals, so an unchanged result keeps its identity and callers
        // can detect "no change" cheaply.
        return if (playerViewers === newPlayerViewers && config === newConfig) {
            this
        } else {
            copy(playerViewers = newPlayerViewers, config = newConfig)
        }
    }
}
