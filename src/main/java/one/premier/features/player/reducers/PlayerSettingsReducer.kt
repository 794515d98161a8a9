/*
 * Writes a preferred video quality, playback speed or text track into the playback config, but
 * only once playback is ready. Requests that arrive earlier are logged as warnings and ignored.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.logger.playerLogger

class PlayerSettingsReducer : IPlayerReducer<PlayerAction> {
    override fun reduce(currentState: PlayerState, action: PlayerAction): PlayerState {
        // This guard runs before the type check, so any action arriving before isPlaybackReady is
        // dropped, not queued. The caller gets the same state instance back.
        if (!currentState.isPlaybackReady) {
            playerLogger.w { "Attempt to update player settings when player isn't ready: $action" }
            return currentState
        }
        return when (action) {
            is UpdateAction.VideoQualityChanged -> {
                val newConfig = currentState.playbackConfig.copy(preferredVideoQuality = action.videoQuality)
                currentState.copy(playbackConfig = newConfig)
            }
            is UpdateAction.PlaybackSpeedChanged -> {
                val newConfig = currentState.playbackConfig.copy(preferredPlaybackSpeed = action.playbackSpeed)
                currentState.copy(playbackConfig = newConfig)
            }
            is UpdateAction.TextTrackChanged -> {
                val newConfig = currentState.playbackConfig.copy(preferredTextTrack = action.textTrackModel)
                currentState.copy(playbackConfig = newConfig)
            }
            else -> currentState
        }
    }
}
